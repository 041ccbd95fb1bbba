/*
 * Drives two question screens in Robolectric with nine questions of three answers each, clicks
 * answers through the adapters' child views, then submits. Each test checks the value saved to
 * MyApplication.preferences and the next screen started. open builds the intent extra and idles
 * the main looper so the list children exist before answer reads them by position. submit waits
 * out the double-tap guard before pressing the submit button. The grid keeps several ticks and
 * saves the ticked ids as a string, while the list keeps one choice and saves its id as a number.
 */
package com.pelnozo.proo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.CompoundButton;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.RegisterEntity.RegQuestion2Bean;
import com.pelnozo.proo.model.RegisterEntity.RegQuestion2Bean.ListQaAnswerBean;
import com.pelnozo.proo.ui.activity.Question2Activity;
import com.pelnozo.proo.ui.activity.Question3Activity;
import com.pelnozo.proo.ui.activity.Question4Activity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The questionnaire's answer adapters as the question screens use them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAdaptersTest {

    /** Q1GridViewAdapter: ticking and unticking answers reaches the screen, which saves the ticked ids. */
    @Test
    public void gridTogglesAnswers() throws InterruptedException {
        // Answer ids are 10 plus the answer's index, so position 0 is id 10 and position 2 is id
        // 12.
        Activity screen = open(Question2Activity.class);
        AbsListView grid = screen.findViewById(R.id.gv_q1);
        answer(grid, 0).performClick();
        answer(grid, 2).performClick();
        // Clicking position 0 a second time unticks it, leaving only position 2 (id 12) ticked, so
        // the saved string checked below is "12".
        answer(grid, 0).performClick();
        assertFalse(answer(grid, 0).isChecked());
        assertTrue(answer(grid, 2).isChecked());

        submit(screen);
        assertEquals("12", MyApplication.preferences.getDateUserCharacter());
        assertEquals(Question3Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Q3ListViewAdapter: choosing a second answer unmarks the first, and the screen saves the last one. */
    @Test
    public void listKeepsOneChoice() throws InterruptedException {
        Activity screen = open(Question3Activity.class);
        // Question3Activity uses the same gv_q1 id for its list.
        AbsListView list = screen.findViewById(R.id.gv_q1);
        answer(list, 0).performClick();
        answer(list, 1).performClick();
        // Runs the main-looper work posted by the clicks before the checked states are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answer(list, 0).isChecked());
        assertTrue(answer(list, 1).isChecked());

        submit(screen);
        // Position 1 was picked last, and its id is 10 + 1 = 11.
        assertEquals(11, MyApplication.preferences.getDateTime());
        assertEquals(Question4Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens a question screen with nine questions of three answers each (ids 10, 11, 12), as sign-up passes them. */
    private static Activity open(Class<? extends Activity> type) {
        ArrayList<RegQuestion2Bean> questions = new ArrayList<>();
        for (int q = 0; q < 9; q++) {
            RegQuestion2Bean question = new RegQuestion2Bean();
            question.setContent("Question " + q);
            question.setListQaAnswer(new ArrayList<>());
            for (int a = 0; a < 3; a++) {
                ListQaAnswerBean answer = new ListQaAnswerBean();
                answer.setId(10 + a);
                answer.setContent("Answer " + a);
                question.getListQaAnswer().add(answer);
            }
            questions.add(question);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("QaListAll", questions);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the screen's posted work finish so the adapter's children are laid out before
        // getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static CompoundButton answer(AbsListView list, int position) {
        // getChildAt counts visible children, so this matches the answer position only while the
        // first answer is the first visible child, as with three answers here.
        return (CompoundButton) list.getChildAt(position);
    }

    private static void submit(Activity screen) throws InterruptedException {
        // MyApplication.isDoubleClick ignores a tap within a second (wall clock) of the last one.
        Thread.sleep(1100);
        screen.findViewById(R.id.submit_q1).performClick();
    }
}
