/*
 * Declares a screen type on ActivityEnhanced with no behavior of its own.
 */
package activities;

import com.pelvatro.app.ActivityEnhanced;

public class RegisterLoginActivity extends ActivityEnhanced {
}
