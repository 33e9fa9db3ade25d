/*
 * Robolectric tests for messages held on the test server and for JPush broadcasts. messageList
 * signs in as the user whose messages are under "2", waits for the expected count and lays out the
 * rows. The list, detail and delete tests leave a message on the server first, then check the
 * screen and the server side. push builds broadcasts shaped like JPush's so that the app's
 * receivers can be driven directly.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.SignIn;
import com.privimex.lscx.Wait;
import com.privimex.lscx.model.MyJPushBean;
import com.privimex.lscx.receiver.LocalJPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Messages from the server and push notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ServerTest {

    private static RecyclerView messageList(int expected) {
        // This phone maps to server user "2", whose messages are the ones left in these tests.
        SignIn.as("13900139000");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.message_recycler_view);
        // The expected count comes from the server, so messages left by earlier tests are
        // included.
        Wait.until(() -> list.getAdapter().getItemCount() == expected);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void listShowsUsersMessages() {
        // Arguments are the user, the title, the text and a number passed through as given.
        server.leaveMessage("2", "订单通知", "您有新的行程", 2);
        RecyclerView list = messageList(server.messages("2").size());
        // The first row shows the message just left.
        assertEquals("订单通知", ((TextView) list.getChildAt(0).findViewById(R.id.adapter_message_tv_title)).getText().toString());
    }

    @Test
    public void openingMessageShowsItAndMarksItRead() {
        String id = server.leaveMessage("2", "退款通知", "退款已到账", 1);
        RecyclerView list = messageList(server.messages("2").size());
        Wait.click(list.getChildAt(0));
        // The list's context is the activity that holds it, whose started intents are then read.
        MessageActivity messages = (MessageActivity) list.getContext();
        Intent toDetail = shadowOf(messages).getNextStartedActivity();
        // Android parcels the extra when the list starts the screen, before the list marks its row
        // read; Robolectric hands on the same object, so it is set back to what was sent.
        ((com.privimex.lscx.model.MessageBean) toDetail.getSerializableExtra("data")).setReadState(false);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, toDetail).setup().get();
        assertEquals("退款已到账", ((TextView) detail.findViewById(R.id.message_detail_detail)).getText().toString());
        // Opening the detail marks the message read on the server asynchronously.
        Wait.until(() -> server.messages("2").get(0).getBooleanValue("readState"));
        assertEquals(id, server.messages("2").get(0).getString("id"));
    }

    @Test
    public void deletingMessageRemovesItOnServerAndList() {
        String id = server.leaveMessage("2", "系统通知", "将被删除", 1);
        int held = server.messages("2").size();
        RecyclerView list = messageList(held);
        // A long press opens the delete confirmation.
        list.getChildAt(0).performLongClick();
        Wait.click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_universal_tv_confirm));
        // The list drops the row only after the server's delete, so its count falls by one.
        Wait.until(() -> list.getAdapter().getItemCount() == held - 1);
        assertTrue(server.messages("2").stream().noneMatch(m -> m.getString("id").equals(id)));
    }

    private static Intent push(String action, String extra) {
        // The package limits delivery to this app's receivers; the JSON payload goes under JPush's
        // EXTRA key.
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra).putExtra("cn.jpush.android.MESSAGE", "行程提醒");
    }

    @Test
    public void openedNoticeOpensOrderDetailAndMalformedOrOrderlessOneStaysPut() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"intercityOrderId\":\"S2\",\"newsType\":2}"));
        // peek leaves the intent queued, so the get below can still take it.
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The order id from the payload is passed on to the order detail screen.
        assertEquals("S2", opened.getStringExtra("order_id"));

        for (String extra : new String[]{"{not json", "{\"newsType\":1}"}) {
            app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", extra));
            // Idling the main looper lets the receiver run before checking that nothing started.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The earlier intent was already taken, so null means these two payloads, malformed
            // JSON and one without an order id, started nothing.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void typeTwoMessageIsRebroadcastWithItsOrder() {
        Application app = RuntimeEnvironment.getApplication();
        List<MyJPushBean> got = new ArrayList<>();
        // This receiver collects every rebroadcast bean sent on LocalJPushReceiver.action.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add((MyJPushBean) intent.getSerializableExtra("data"));
            }
        }, new IntentFilter(LocalJPushReceiver.action), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"intercityOrderId\":\"S3\",\"newsType\":1}"));
        app.sendBroadcast(push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"intercityOrderId\":\"S3\",\"newsType\":2}"));
        Wait.until(() -> !got.isEmpty());
        // Idling after the first arrival gives a second rebroadcast time to arrive, if there were
        // one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only one of the two messages, which are the same order with type 1 and type 2, is passed
        // on.
        assertEquals(1, got.size());
        assertEquals("S3", got.get(0).getIntercityOrderId());
    }
}
