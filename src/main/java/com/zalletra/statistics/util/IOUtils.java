/*
 * Appends text to a file, creating its folder on demand.
 */
package com.zalletra.statistics.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 写文件
 */
public class IOUtils {

    /** Appends content to dirPath/fileName (UTF-8), creating the folder and file if needed. */
    public static void writeTxtToFile(String content, String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The true flag opens the file for appending, so each call adds to what earlier calls
        // wrote.
        Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), "UTF-8");
        try {
            writer.write(content);
        } finally {
            // Closing in finally releases the file even when write throws, and the exception still
            // reaches the caller.
            writer.close();
        }
    }
}
