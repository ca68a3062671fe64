package Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureSharedPrefHelperTest {

    @Test
    public void aValueWrittenWithOneKeyStringIsReadWithAnother() {
        Context context = RuntimeEnvironment.getApplication();
        SecureSharedPrefHelper.getInstance(context, "pelvatro", "writer-key", true).put("token", "abc123");

        assertEquals("abc123", SecureSharedPrefHelper.getInstance(context, "pelvatro", "reader-key", true).getString("token"));
        assertNotEquals("abc123", context.getSharedPreferences("pelvatro", Context.MODE_PRIVATE).getString("token", null));

        SecureSharedPrefHelper.getInstance(context, "pelvatro", "other-key", true).put("token", null);
        assertNull(SecureSharedPrefHelper.getInstance(context, "pelvatro", "reader-key", true).getString("token"));
    }

    @Test
    public void secureHelperDecryptsOnlyWithTheSameKey() {
        String sealed = SecureHelper.getInstance().ENC("1.4", "db-key");

        assertNotEquals("1.4", sealed);
        assertEquals("1.4", SecureHelper.getInstance().DEC(sealed, "db-key"));
        assertNull(SecureHelper.getInstance().DEC(sealed, "another-key"));
    }
}
