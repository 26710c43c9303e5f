/*
 * Installs a process-wide default SSL socket factory and hostname verifier for HttpsURLConnection.
 * Each certificate check is handed to the platform's X509 trust manager. That manager is looked up
 * afresh from a TrustManagerFactory on every call, and the lookup throws CertificateException if
 * none exists. Only connections opened after install() use the new defaults.
 */
package com.briroto.share.network.request;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Installs process-wide defaults for HttpsURLConnection. Every check is handed
 * to the platform trust store and hostname verifier.
 */
public class PlatformTrustManager implements X509TrustManager {

	/**
	 * Created on the first install() and reused by later calls, each of which builds a new
	 * SSLContext around it.
	 */
	private static TrustManager[] trustManagers;

	public static void install() {
		// Constructing the verifier initializes its class before the setter runs, because
		// arguments are evaluated first. Its static field therefore captures the previous default
		// rather than itself.
		HttpsURLConnection.setDefaultHostnameVerifier(new PlatformHostnameVerifier());
		if (trustManagers == null) {
			trustManagers = new TrustManager[] { new PlatformTrustManager() };
		}

		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, trustManagers, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		}
		HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
	}

	// Checks are delegated to the platform's default trust store
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		throw new CertificateException("No default X509TrustManager");
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Returns a shared empty array, so no issuers are advertised to peers.
		return ACCEPTED_ISSUERS;
	}

	private static final X509Certificate[] ACCEPTED_ISSUERS = new X509Certificate[0];
}
