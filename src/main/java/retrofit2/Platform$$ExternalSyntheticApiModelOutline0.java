/*
 * Static helpers that each build and return one new exception or guard object, handing their
 * arguments unchanged to its constructor.
 */
package retrofit2;

import android.util.CloseGuard;

import java.nio.file.FileSystemException;
import java.nio.file.NoSuchFileException;

public final /* synthetic */ class Platform$$ExternalSyntheticApiModelOutline0 {
    /**
     * Arguments follow the FileSystemException order: file, other file, then reason.
     */
    public static /* synthetic */ FileSystemException m(String str, String str2, String str3) {
        return new FileSystemException(str, str2, str3);
    }

    public static /* synthetic */ NoSuchFileException m_2(String str, String str2, String str3) {
        return new NoSuchFileException(str, str2, str3);
    }

    public static /* synthetic */ CloseGuard m() {
        return new CloseGuard();
    }

    public static /* synthetic */ void m_3() {
    }
}
