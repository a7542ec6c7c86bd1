/*
 * Supplies the pretty-printing Gson that Convert.formatJson uses to lay out JSON with newlines and
 * indentation.
 */
package com.sysavia.gameapp.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.util.Date;

/**
 * Lazily built Gson with underscore field naming and a Date adapter
 */


public class JsonConvertor {

    /**
     * Null until the first getInstance call; that call builds the Gson, and later calls return the
     * same instance.
     */
    public static Gson gson;

    public static Gson getInstance() {
        if (gson == null) { gson = new GsonBuilder().setPrettyPrinting().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).registerTypeAdapter(Date.class,new DateTypeAdapter()).create();

        }
        return gson;

    }



}
