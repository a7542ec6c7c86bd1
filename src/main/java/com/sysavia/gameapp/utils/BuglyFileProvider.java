/*
 * A FileProvider subclass with no members; all its behaviour comes from FileProvider.
 */
package com.sysavia.gameapp.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider
{
}
