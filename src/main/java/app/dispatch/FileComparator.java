/*
 * Three orderings chosen by kind: Integers and Wi-Fi scan results through static helpers, and
 * files by last-modified time.
 */
package app.dispatch;

import android.net.wifi.ScanResult;

import com.yandex.mobile.ads.impl.lc0;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
    public final int kind;

    public FileComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return lc0.b((Integer) obj, (Integer) obj2);
            case 1:
                return com.my.tracker.obfuscated.d0_2.b((ScanResult) obj, (ScanResult) obj2);
            default:
                // Sorts oldest first. File.lastModified returns 0 for a missing file, so missing
                // files sort ahead of existing ones.
                return Long.compare(((File) obj).lastModified(), ((File) obj2).lastModified());
        }
    }
}
