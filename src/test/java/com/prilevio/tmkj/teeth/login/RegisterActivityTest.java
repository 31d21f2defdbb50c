/*
 * Exercises RegisterActivity in its two modes. With no extras it completes the logged-in member's
 * own profile. With registerType 1 in the intent it creates a child member whose parentId is the
 * logged-in member. Each test logs in, fills the form, clicks complete and waits for the screen to
 * finish, then checks the member as Backend stored it. The brush-method row is hidden in the first
 * mode and shown in the second.
 */
package com.prilevio.tmkj.teeth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilevio.tmkj.teeth.AppTestSupport;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;

/** Complete the profile after the first login, and create a child member for a brush. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        AppTestSupport.freshProcess();
    }

    @Test
    public void firstLoginProfileIsSaved() {
        AppTestSupport.login("13800138041");
        // a new member's login opens the profile screen (LoginActivityTest), with no extras
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Without registerType the brush-method chooser stays hidden.
        assertEquals(View.GONE, register.findViewById(R.id.rl_choose_brush_method).getVisibility());
        // The birthday field starts at this default, and it is saved unchanged because no date is
        // picked.
        assertEquals("1990-1-1", ((TextView) register.findViewById(R.id.tv_date)).getText().toString());

        // a nickname of spaces is refused
        EditText nickname = register.findViewById(R.id.et_nickname);
        // A nickname of only spaces counts as empty, so the error toast is shown and the screen
        // stays open.
        nickname.setText("   ");
        register.findViewById(R.id.tv_complete).performClick();
        assertEquals(register.getString(R.string.nick_name_is_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        nickname.setText("Lily");
        ((RadioButton) register.findViewById(R.id.rb_female)).setChecked(true);
        ((RadioButton) register.findViewById(R.id.rb_l_hand)).setChecked(true);
        register.findViewById(R.id.tv_complete).performClick();
        AppTestSupport.await(register::isFinishing);

        // The success toast is still the latest one after the screen has finished.
        assertEquals(register.getString(R.string.save_information_success), ShadowToast.getTextOfLatestToast());
        JSONObject me = AppTestSupport.member(ApplicationLoginInfo.getInstance().getMemberId());
        assertEquals("Lily", me.getString("name"));
        // Female is stored as sex "0" and the left hand as handHeldHabit "1"; age holds the
        // birthday string as shown on screen.
        assertEquals("0", me.getString("sex"));
        assertEquals("1", me.getString("handHeldHabit"));
        assertEquals("1990-1-1", me.getString("age"));
        // isPerfectInformation 1 marks the profile as complete.
        assertEquals(1, me.getIntValue("isPerfectInformation"));
    }

    @Test
    public void childMemberIsCreatedWithTheFirstMethod() {
        AppTestSupport.login("13800138042");
        String parentId = ApplicationLoginInfo.getInstance().getMemberId();
        Bundle extras = new Bundle();
        // registerType 1 switches the screen to child-member mode, in which the brush-method row
        // is shown.
        extras.putInt("registerType", 1);
        Intent intent = new Intent().putExtras(extras);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, register.findViewById(R.id.rl_choose_brush_method).getVisibility());
        EditText method = register.findViewById(R.id.et_brush_method);
        // The method list loads asynchronously, and the field is filled only once a method has
        // arrived.
        AppTestSupport.await(() -> method.length() > 0);

        ((EditText) register.findViewById(R.id.et_nickname)).setText("Tom");
        // Only a nickname is typed; the rest of the form keeps its defaults.
        register.findViewById(R.id.tv_complete).performClick();
        AppTestSupport.await(register::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        JSONObject child = null;
        // The child is the member whose parentId is the logged-in member; if several match, the
        // last one in the list wins.
        for (Object m : JSON.parseArray(Backend.members())) {
            if (parentId.equals(((JSONObject) m).getString("parentId"))) child = (JSONObject) m;
        }
        assertEquals("Tom", child.getString("name"));
        // The child must carry the first entry of the screen's method list, the entry shown in the
        // field.
        assertEquals(register.methodListBeanList.get(0).getBrushingMethodId(), child.getString("brushingMethodId"));
    }
}
