/*
 * Callers must run loadBinary before execCommand, because execCommand works only once the shared
 * binary field has been set by a successful load. loadBinary does its file work and calls its
 * listener on the calling thread before returning. Each execCommand starts its own thread and
 * process, and posts results back through mainHandler. No queue orders concurrent commands.
 */
package com.zalletra.compressVideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the FFmpeg encoder on video files. loadBinary installs the encoder shipped in the app's
 * assets ("ffmpeg") as an executable in the app's files; without it the load fails. execCommand
 * runs one FFmpeg command line (its arguments, without the program name) on a worker thread:
 * each output line is reported as progress, and the exit status decides success or failure. All
 * callbacks arrive on the main thread.
 */
public class Compressor {
    /**
     * The same name serves as the asset to read and as the file written in getFilesDir().
     */
    private static final String BINARY = "ffmpeg";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until a load has both copied the file and made it executable, and execCommand
     * refuses to run while it is null.
     */
    private File binary;

    public Compressor(Context context) {
        this.context = context;
    }

    public void loadBinary(InitListener listener) {
        File target = new File(context.getFilesDir(), BINARY);
        try {
            // An existing file is reused without copying, so a file left from an earlier run is
            // used as it is.
            if (!target.exists()) {
                InputStream in = context.getAssets().open(BINARY);
                try {
                    FileOutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        // read returns -1 at the end of the stream, which ends the loop; every
                        // chunk read is written in full.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    // A copy that failed partway is deleted; otherwise the exists check would
                    // reuse the truncated file on every later load.
                    target.delete();
                    // Rethrown so the outer catch reports it through onLoadFail.
                    throw e;
                } finally {
                    in.close();
                }
            }
            // setExecutable is tried only when the file is not already executable; if it fails,
            // the load is reported as failed without throwing, and binary stays null.
            if (!target.canExecute() && !target.setExecutable(true)) {
                listener.onLoadFail("encoder is not executable: " + target);
                return;
            }
            binary = target;
            listener.onLoadSuccess();
        } catch (IOException e) {
            listener.onLoadFail("encoder not available: " + e.getMessage());
        }
    }

    /**
     * cmd is split on runs of whitespace, and quotes are not interpreted, so "-i a b.mp4 out.mp4"
     * becomes four arguments: -i, a, b.mp4 and out.mp4. An empty cmd becomes one empty argument.
     */
    public void execCommand(final String cmd, final CompressListener listener) {
        if (binary == null) {
            // Called directly on the calling thread, not posted through mainHandler.
            listener.onExecFail("encoder not loaded");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add(binary.getAbsolutePath());
                command.addAll(Arrays.asList(cmd.trim().split("\\s+")));
                StringBuilder output = new StringBuilder();
                try {
                    // Merging stderr into stdout lets one reader drain everything FFmpeg writes,
                    // including the status lines it prints to stderr, so those lines become
                    // progress reports.
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        // Copied to a final local so the posted Runnable sees this line and not a
                        // later one.
                        final String progress = line;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onExecProgress(progress);
                            }
                        });
                    }
                    // Reached only after the output stream has ended; the exit code then decides
                    // between success and failure, and both receive the full collected output.
                    final int exit = process.waitFor();
                    final String message = output.toString();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (exit == 0) {
                                listener.onExecSuccess(message);
                            } else {
                                listener.onExecFail(message);
                            }
                        }
                    });
                } catch (final IOException | InterruptedException e) {
                    // Covers a process that failed to start, a read error and an interrupted wait;
                    // String.valueOf turns a null message into the text "null".
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onExecFail(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
