/*
 * Unpacks a downloaded zip of signals into a directory, then reads the unpacked files into room
 * data on the task queue. run unzips before it reads, and any failure in either step becomes an
 * LPError with code -4 instead of a result.
 */
package com.ixtavan.player.playback.dataloader;

import com.ixtavan.player.playback.bean.PBRoomData;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * First offline step: unpacks the downloaded signal package into the target directory and reads
 * it as FakeUnzipSignalTask does.
 */
public class UnzipSignalTask extends LPSDKTaskQueue.TaskItem<PBRoomData> {
    private String zipFile;
    private File targetDir;

    public UnzipSignalTask(String zipFile, File targetDir) {
        super(null);
        this.zipFile = zipFile;
        this.targetDir = targetDir;
    }

    @Override
    public void run() {
        try {
            // The unpacked files must all be in place before readUnpacked looks at targetDir, so
            // the read only runs after unzip has returned without throwing.
            unzip(new File(zipFile), targetDir);
            setResult(FakeUnzipSignalTask.readUnpacked(targetDir));
        } catch (Exception e) {
            setError(new LPError(-4L, e));
        }
    }

    /**
     * Writes every entry under dir and creates folders as needed. An entry whose canonical path
     * leaves dir stops the whole unpack with an IOException. Files written before that point stay
     * on disk.
     */
    private static void unzip(File zip, File dir) throws Exception {
        dir.mkdirs();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                String base = dir.getCanonicalPath();
                String path = out.getCanonicalPath();
                // An entry named "../x" resolves to dir's parent and fails this test. The extra
                // separator stops a sibling such as "/data/sig2" from passing as a child of
                // "/data/sig".
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Entries may come without their folder entries listed first, so the parent is
                // made here.
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    // read returns only bytes of the current entry and gives -1 at its end, so
                    // each file gets exactly its own entry's data while the one buffer is reused.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            in.close();
        }
    }
}
