/*
 * Static helpers that route JSON parsing and serialisation through one shared default Gson.
 * formatJson re-parses JSON and prints it with JsonConvertor's pretty-printing Gson.
 */
package com.sysavia.gameapp.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert
{
	/**
	 * Holder idiom: gson is built when GsonHolder is first initialised, which happens on the first
	 * create() call.
	 */
	public static class GsonHolder
	{
		public static Gson gson = new Gson();
	}
	
    public static Gson create()
    {
        return GsonHolder.gson;
    }
	
	/**
	 * Returns the input unchanged when it cannot be parsed, so bad JSON passes through as is.
	 */
	public static String formatJson(String jsonStr)
	{
		String s = jsonStr;
		try
		{
			JsonElement el = new JsonParser().parse(jsonStr);
			s = JsonConvertor.getInstance().toJson(el);
		}
		catch (Exception e)
		{
		}
		return s;
	}

    /**
     * Serialises with the default Gson first. The naming policy of JsonConvertor's Gson does not
     * rename keys of an already-built JsonElement tree. On any failure it returns the exception
     * message instead of JSON.
     */
    public static String formatJson(Object obj)
    {
        String s = "";
        try
        {
            JsonElement el = new JsonParser().parse(toJson(obj));
            s = JsonConvertor.getInstance().toJson(el);
        }
        catch (Exception e)
        {
            s = e.getMessage();
        }
        return s;
    }
	
	public static <T> T fromJson(String json, Class<T> clazz)throws com.google.gson.JsonIOException, com.google.gson.JsonSyntaxException
	{
		return create().fromJson(json, clazz);
	}

	public static <T> T fromJson(String json, Type typeOfT) 
	{
		return create().fromJson(json, typeOfT);
	}

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws com.google.gson.JsonIOException, com.google.gson.JsonSyntaxException
    {
        return create().fromJson(reader, typeOfT);
    }
	
	public static <T> T fromJson(Reader reader, Class<T> clazz)throws com.google.gson.JsonSyntaxException, com.google.gson.JsonIOException
	{
		return create().fromJson(reader, clazz);
	}

	public static <T> T fromJson(Reader json, Type typeOfT) throws com.google.gson.JsonIOException, com.google.gson.JsonSyntaxException 
	{
		return create().fromJson(json, typeOfT);
	}
	
	
	public static String toJson(Object src)
	{
		return create().toJson(src);
	}
	
	public static String toJson(Object src, Type typeOfSrc)
	{
		return create().toJson(src, typeOfSrc);
	}
	
}
