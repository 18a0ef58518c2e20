/*
 * Holds two static helpers: a buffered stream copy that rethrows any failure as a
 * RuntimeException, and a first-run step. firstCheck_Copy reads the saved "isFirst" value through
 * FileClass. Only when that value is "0" does it call DBHandler.copydb and then store "false"
 * under the same key.
 */
package com.yj.pusantour_en;

import android.content.Context;
import android.util.Log;

import com.yj.database.DBHandler;
import com.yj.file.FileClass;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    public static void CopyStream(InputStream is, OutputStream os) {
        int bufLen = 1024;
        try {
            byte[] bytes = new byte[bufLen];
            while (true) {
                // Reads up to 1024 bytes per pass and writes only the count actually read, so a
                // final 300-byte chunk writes 300. A result of -1 ends the copy; neither stream is
                // closed here.
                int count = is.read(bytes, 0, bufLen);
                if (count == -1) {
                    return;
                }
                os.write(bytes, 0, count);
            }
        } catch (Exception e) {
            // a failed copy is not a whole one: the caller gets the error
            throw new RuntimeException(e);
        }
    }

    public static void firstCheck_Copy(Context contT) {
        FileClass fc = new FileClass(contT);
        String prog_first = fc.getSaveFile("isFirst");
        // Any other value, including "false", is treated as setup already done and only logged.
        if (prog_first.equals("0")) {
            DBHandler dbHandler = new DBHandler(contT);
            dbHandler.copydb(contT);
            Log.d("isFirst == 0 ", prog_first);
            fc.setSaveFile("isFirst", "false");
            return;
        }
        Log.d("isFirst == false", prog_first);
    }
}
