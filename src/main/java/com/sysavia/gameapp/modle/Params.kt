/*
 * Declares an empty class with no fields or members, so its instances carry no data.
 */
package com.sysavia.gameapp.modle

class Params
