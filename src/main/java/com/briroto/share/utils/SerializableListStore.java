/*
 * Keeps a List in a private preferences file by Java-serialising it and storing the bytes as
 * Base64 text under a key. saveList serialises and then commits. loadList reads the text back and
 * deserialises it, returning an empty list on any error, so callers get a list even for a key that
 * was never saved. Every element must be Serializable.
 */
package com.briroto.share.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SerializableListStore {

    private Context context;
    private String prefsName;

    public SerializableListStore(Context context, String prefsName){
        this.context = context;
        this.prefsName = prefsName;
    }

    public String serialize(List list) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(list);
        String objBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();
        return objBase64;
    }

    public List deserialize(String objBase64String) throws IOException, ClassNotFoundException {
        // Expects Base64.DEFAULT text such as serialize produces.
        byte[] buffer = Base64.decode(objBase64String.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // The cast is unchecked; a stored object that is not a List throws ClassCastException
        // here.
        List list = (List) objectInputStream.readObject();
        objectInputStream.close();
        return list;
    }

    public void saveList(String listName,List list){
        String serializedList = "";
        try {
            serializedList = serialize(list);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(listName,serializedList);
        editor.commit();
    }

    public List loadList(String listName){
        List list = new ArrayList();
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing key gives an empty string, which decodes to zero bytes. ObjectInputStream then
        // fails to read its header, and the empty list is returned.
        String listBase64String = preferences.getString(listName,"");
        try {
            list = deserialize(listBase64String);
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

}
