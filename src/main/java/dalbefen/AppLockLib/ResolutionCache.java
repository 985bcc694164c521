/*
 * Stores and reads back one string of resolutions in resolutions.db, under the app's files
 * directory. The file is held in a static field: writeResolutions and readResolutions set it only
 * when it is still null, and hasCacheFile always rebuilds it. I/O errors are printed and
 * swallowed, so callers get no failure signal.
 */
package dalbefen.AppLockLib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class ResolutionCache {
    private static final String fileName = "resolutions.db";
    private static File cacheFile;

    public static void writeResolutions(String res, Context context) {
        if (cacheFile == null) {
            cacheFile = new File(context.getFilesDir().getAbsolutePath() + "/" + fileName);
        }
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // createNewFile does nothing when the file already exists. Opening the
            // FileOutputStream then truncates the file, so each write replaces the old text rather
            // than appending to it.
            cacheFile.createNewFile();
            fileOutputStream = new FileOutputStream(cacheFile);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            outputStreamWriter.write(res);
            outputStreamWriter.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Nothing was opened when the file could not be created or opened.
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other two methods, this one resets the cached file from the given context on
     * every call.
     */
    public static boolean hasCacheFile(Context context) {
        cacheFile = new File(context.getFilesDir().getAbsolutePath() + "/" + fileName);
        return cacheFile.exists();
    }

    public static String readResolutions(Context context) {
        if (cacheFile == null) {
            cacheFile = new File(context.getFilesDir().getAbsolutePath() + "/" + fileName);
        }
        // The buffer is sized from the file length in bytes, which matches the character count
        // only for one-byte characters. A missing file has length 0, so the method returns an
        // empty string.
        char inputBuffer[] = new char[(int) cacheFile.length()];
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            fileInputStream = new FileInputStream(cacheFile);
            inputStreamReader = new InputStreamReader(fileInputStream);
            inputStreamReader.read(inputBuffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Nothing was opened when the file is missing or could not be opened.
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new String(inputBuffer);
    }

}
