/*
 * Robolectric test that calls each overload of m and checks, through the Android class involved,
 * the object it returns or the object it changes.
 */
package androidx.tracing

import android.graphics.Region
import android.media.MediaMuxer
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.tracing.`Trace$$ExternalSyntheticApiModelOutline0`.m
import java.io.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class TraceTest {
    @Test
    fun eachWrapperBuildsOrWritesItsFrameworkObject() {
        assertNotNull(m())
        // use closes the stream only after the call, so the descriptor stays open while m runs.
        FileOutputStream(File.createTempFile("muxer", ".mp4")).use { assertNotNull(m(it.fd, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)) }
        val user = m("app", 1, 2)
        // Joining the three fields into one string compares them all in a single assertion.
        assertEquals("app 1 2", "${user.packageName} ${user.pid} ${user.uid}")
        assertEquals(1, m(mapOf(Region(0, 0, 1, 1) to View(RuntimeEnvironment.getApplication()))).regionCount)
        val editorInfo = EditorInfo()
        val types = arrayOf("image/png")
        m(editorInfo, types)
        // assertSame passes only if editorInfo holds the very array passed in, not an equal copy.
        assertSame(types, editorInfo.contentMimeTypes)
    }
}
