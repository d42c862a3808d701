/*
 * Subclasses FileProvider without changes, so all behaviour comes from FileProvider.
 */
package com.example.vansale.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
