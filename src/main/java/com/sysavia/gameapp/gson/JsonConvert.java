/*
 * Abstract callback whose Convert method receives a result string.
 */
package com.sysavia.gameapp.gson;

public abstract class JsonConvert
{
	public abstract void Convert(String result);
}
