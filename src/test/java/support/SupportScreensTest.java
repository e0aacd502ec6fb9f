package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.click;
import static support.Screens.idle;
import static support.Screens.open;
import static support.Screens.store;
import static support.Screens.stub;
import static support.Screens.top;
import static support.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gsm.ui.MainActivity;
import com.example.gsm.ui.support.SupportFragment;
import com.example.gsm.ui.support.WriteUsFragment;
import com.example.gsm3.R;

import databinding.ScreenshotSlotBinding;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {
    /**
     * One stub for the whole class: whatever a test sends to it stays for the next.
     */
    @BeforeClass
    public static void startStub() throws Exception {
        Screens.startStub();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    private static RecyclerView faq(MainActivity activity) {
        return activity.findViewById(R.id.rvFaq);
    }

    private static View row(MainActivity activity, int position, int view) {
        // Index among laid-out children, equal to adapter position only while the list is
        // unscrolled.
        return faq(activity).getChildAt(position).findViewById(view);
    }

    @Test
    public void faqLoadsWithUnreadMarksAndOpeningAQuestionMarksItRead() throws Exception {
        // Question 2 is read beforehand, so the second row has no unread mark while the first,
        // question 1, has.
        store().addQuestionId(2);
        MainActivity activity;
        // The stand-in answers only when the test lets go of it, so the progress shows meanwhile.
        synchronized (stub) {
            activity = open(R.id.action_menuFragment_to_supportFragment);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        }
        // The stub's data has four questions.
        waitFor(() -> faq(activity).getChildCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0, R.id.vUnread).getVisibility());
        assertEquals(View.INVISIBLE, row(activity, 1, R.id.vUnread).getVisibility());
        // Answers start collapsed; a tap expands and marks read, a second tap collapses.
        assertEquals(View.GONE, row(activity, 0, R.id.tvAnswer).getVisibility());

        click(faq(activity).getChildAt(0));
        assertEquals(View.VISIBLE, row(activity, 0, R.id.tvAnswer).getVisibility());
        assertEquals(View.INVISIBLE, row(activity, 0, R.id.vUnread).getVisibility());
        assertTrue(store().hasQuestionId(1));
        click(faq(activity).getChildAt(0));
        assertEquals(View.GONE, row(activity, 0, R.id.tvAnswer).getVisibility());
    }

    @Test
    public void faqFailureShowsAToast() throws Exception {
        // Nothing is served under this path, so the FAQ request fails. The finally block restores
        // the URL because the stub is shared by the class.
        System.setProperty("gsm.backend.url", stub.url() + "nowhere/");
        try {
            MainActivity activity = open(R.id.action_menuFragment_to_supportFragment);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Получение FAQ"));
            assertEquals(0, faq(activity).getChildCount());
        } finally {
            System.setProperty("gsm.backend.url", stub.url());
        }
    }

    /** Taps the slot's preview and answers the photo picker with the image. */
    private static void pick(MainActivity activity, ScreenshotSlotBinding slot, String image) {
        click(slot.ivPreview);
        // No picker runs; its result is handed back directly with a content URI.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(image)));
        idle();
    }

    @Test
    public void writeUsSendsTheMessageWithScreenshotsThenClosesAndTheFaqReloads() throws Exception {
        MainActivity activity = open(R.id.action_menuFragment_to_supportFragment);
        waitFor(() -> faq(activity).getChildCount() == 4);
        // Expanded here, so the collapsed row at the end shows the list was reloaded.
        click(faq(activity).getChildAt(0));
        click(activity.findViewById(R.id.btnSupport));
        WriteUsFragment writeUs = (WriteUsFragment) top(activity);

        pick(activity, writeUs._binding.ivScreenshot1, "content://media/picker/0/11");
        pick(activity, writeUs._binding.ivScreenshot2, "content://media/picker/0/12");
        assertEquals(View.VISIBLE, writeUs._binding.ivScreenshot1.ivRemoveIcon.getVisibility());
        assertEquals(View.GONE, writeUs._binding.ivScreenshot1.ivAddIcon.getVisibility());
        // Removing the second screenshot brings back its add icon; only the first image is sent.
        click(writeUs._binding.ivScreenshot2.ivRemoveIcon);
        assertEquals(View.VISIBLE, writeUs._binding.ivScreenshot2.ivAddIcon.getVisibility());
        ((EditText) activity.findViewById(R.id.etDescription)).setText("Не видно окна");

        // Not signed in: the stand-in refuses, a toast says so and the screen stays.
        click(writeUs._binding.btnSend);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(top(activity) instanceof WriteUsFragment);

        // Signed in now. Holding the stub keeps the request pending while the sending state is
        // checked.
        Screens.signUp("writer@example.com");
        synchronized (stub) {
            click(writeUs._binding.btnSend);
            assertFalse(writeUs._binding.btnSend.isEnabled());
            assertEquals(View.VISIBLE, writeUs._binding.progressBar.getVisibility());
        }
        // Back on the FAQ with the first row collapsed means it was loaded again.
        waitFor(() -> top(activity) instanceof SupportFragment && row(activity, 0, R.id.tvAnswer).getVisibility() == View.GONE);
        Map<String, Object> question = stub.questions.get(0);
        assertEquals("Не видно окна", question.get("question"));
        assertEquals(java.util.List.of("content://media/picker/0/11"), question.get("images"));
    }
}
