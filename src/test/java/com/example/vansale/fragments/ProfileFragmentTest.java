/*
 * Drives the profile screen of MainActivity under Robolectric. One test edits the names, picks a
 * photo through the activity-result path, and checks that the user stored in Hawk under "USER" and
 * a later login both carry the new values. The other walks a password change through its empty,
 * wrong and correct cases, then recreates the activity while a request is running. The helpers
 * click, type, text and answer all read views of the main field, so each test assigns main before
 * calling them. restoreServer calls TestSupport.restartServer after every test.
 */
package com.example.vansale.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.example.vansale.R;
import com.example.vansale.TestServer;
import com.example.vansale.TestSupport;
import com.example.vansale.activities.LoginActivity;
import com.example.vansale.activities.MainActivity;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.UserPackage;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Set by each test from TestSupport.loginToMain; every helper below dereferences it.
     */
    private MainActivity main;

    @After
    public void restoreServer() {
        TestSupport.restartServer();
    }

    private void click(int id) {
        // The click's posted work, such as fragment transactions and dialogs, runs only when the
        // main looper is idled on the next line.
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets text without idling; the tests follow it with click, which idles.
     */
    private void type(int id, String text) {
        ((TextView) main.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Waits for the message dialog and presses its OK button. */
    private void answer(int message) {
        // TestSupport.await polls the condition, so the message may come after a request that is
        // still running when the click returns.
        TestSupport.await(() -> main.getString(message).equals(TestSupport.dialogText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEditedProfileWithAPickedPhotoReachesTheServerAndTheStoredUser() throws Exception {
        main = TestSupport.loginToMain();
        // Captured before any edit so the last block can check that the photo value changed.
        String photoBefore = ((UserPackage) Hawk.get("USER")).getPhoto();
        click(R.id.profile);
        assertEquals("Sami", text(R.id.fname));
        assertEquals(TestServer.USERNAME, text(R.id.cust_code));

        click(R.id.edit_profile);
        type(R.id.fname, "Samir");
        type(R.id.l_name, "Haddadin");
        // Tapping the image starts an activity for result; below, a file is written and its
        // content Uri is handed back as that activity's RESULT_OK data, as if the user had picked
        // it.
        click(R.id.roundedimag);
        File photo = new File(main.getExternalFilesDir(null), "Downloads/me.png");
        // The Downloads folder under the external files dir may not exist yet, and
        // FileOutputStream throws FileNotFoundException without it.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The authority passed here must match the app's FileProvider declaration, or
        // getUriForFile throws.
        Uri picked = FileProvider.getUriForFile(main, "com.example.vansale.provider", photo);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        click(R.id.save);
        // Hawk is read only after the success message, so the update's answer has been handled.
        answer(R.string.data_updated_successfully);

        UserPackage stored = Hawk.get("USER");
        assertEquals("Samir", stored.getFirstName());
        assertEquals("Haddadin", stored.getLastName());
        assertNotEquals(photoBefore, stored.getPhoto());
        assertEquals("Samir", text(R.id.fname));

        // The server keeps them: the next login brings them back.
        TestSupport.loginToMain();
        UserPackage again = Hawk.get("USER");
        assertEquals("Samir", again.getFirstName());
        assertEquals(stored.getPhoto(), again.getPhoto());
    }

    @Test
    public void aPasswordChangeNeedsTheCurrentPassword() {
        main = TestSupport.loginToMain();
        click(R.id.profile);
        click(R.id.change_password);
        click(R.id.update);
        // With every field empty, update shows the required-fields message.
        answer(R.string.required_fileds);

        type(R.id.old_password, "wrong-password");
        type(R.id.new_passowrd, "newpass1");
        type(R.id.confirm_password, "newpass1");
        click(R.id.update);
        // A wrong current password with matching new ones gets the failure message.
        answer(R.string.update_password_failed);

        // Only the current password is retyped; the new and confirm fields still hold "newpass1".
        type(R.id.old_password, TestServer.PASSWORD);
        click(R.id.update);
        answer(R.string.password_updated_successfully);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof ProfileFragment);

        // A login with the new password must start a next activity, which shows the change reached
        // the server.
        LoginActivity login = TestSupport.login(TestServer.USERNAME, "newpass1");
        TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);

        // The phone turned while the answer is on its way: it finds the screen gone, and nothing crashes.
        click(R.id.change_password);
        type(R.id.old_password, "wrong-password");
        type(R.id.new_passowrd, "newpass2");
        type(R.id.confirm_password, "newpass2");
        // Clicked without idling so the request is still running when recreate destroys the
        // fragment; the test passes once the OkHttp dispatcher reports no running calls and
        // nothing has thrown.
        main.findViewById(R.id.update).performClick();
        main.recreate();
        TestSupport.await(() -> RetrofitManager.getInstance().getClient().dispatcher().runningCallsCount() == 0);
    }
}
