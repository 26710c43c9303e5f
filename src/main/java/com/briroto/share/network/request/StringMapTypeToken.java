/*
 * Captures Map<String, String> as a Gson type so VolleyErrorHelper can read error bodies into a
 * map.
 */
package com.briroto.share.network.request;

import java.util.Map;

final class StringMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, String>> {

}
