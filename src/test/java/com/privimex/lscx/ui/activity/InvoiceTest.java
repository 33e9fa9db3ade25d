/*
 * Robolectric tests for invoicing against the test server. The invoice list is opened from my
 * tickets, and orders are chosen and issued as a company invoice. The test then checks what the
 * server received and what the history screen shows. Two helpers set things up: invoicable counts
 * on the server the orders the list should show, and invoiceList waits until the list shows
 * exactly that many and lays it out. The empty-email case builds the issue screen straight from an
 * intent with one order.
 */
package com.privimex.lscx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privimex.lscx.R;
import com.privimex.lscx.ServerTest;
import com.privimex.lscx.SignIn;
import com.privimex.lscx.Wait;
import com.privimex.lscx.model.InvoiceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Choosing orders to invoice, issuing the invoice and its history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends ServerTest {

    @Before
    public void signedIn() {
        // This phone signs in as the user whose server records are kept under id "1", the id that
        // every server query here uses.
        SignIn.as("13800138000");
    }

    private static long invoicable() {
        // An order counts if its orderState string occurs in "12345" and it has no invoice yet;
        // "3" counts, "9" does not.
        return server.orders("1").stream()
                .filter(o -> "12345".contains(o.getString("orderState")) && !o.containsKey("invoice")).count();
    }

    /** The invoice list from its entry in my tickets, its rows laid out. */
    private static InvoiceActivity invoiceList() {
        MineTicketActivity tickets = Robolectric.buildActivity(MineTicketActivity.class).setup().get();
        // The right-hand title button on my tickets opens the invoice list.
        Wait.click(tickets.findViewById(R.id.mine_ticket_title_bar).findViewById(R.id.title_bar_title_right));
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class,
                shadowOf(tickets).getNextStartedActivity()).setup().get();
        RecyclerView list = invoice.findViewById(R.id.invoice_recycler_view);
        // The expected count is taken once, before the wait, from the server's current orders.
        long expected = invoicable();
        Wait.until(() -> list.getAdapter().getItemCount() == expected);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return invoice;
    }

    @Test
    public void listShowsUsersInvoicableOrders() {
        // Passes only when the helper's wait sees the list show exactly the invoicable count.
        invoiceList();
    }

    @Test
    public void companyInvoiceForTwoOrdersReachesServerAndHistory() {
        InvoiceActivity invoice = invoiceList();
        RecyclerView list = invoice.findViewById(R.id.invoice_recycler_view);
        android.view.View first = list.getChildAt(0), second = list.getChildAt(1);
        Wait.click(first);
        Wait.click(second);
        // Only the part before the full-width comma is compared, which is the number of trips
        // chosen after two taps.
        assertEquals("2个行程", ((TextView) invoice.findViewById(R.id.invoice_tv_number)).getText().toString().split("，")[0]);
        Wait.click(invoice.findViewById(R.id.invoice_tv_next));
        Intent toIssue = shadowOf(invoice).getNextStartedActivityForResult().intent;
        // The orders chosen are sent on to the issue screen, and their ids are compared later with
        // what the server got.
        ArrayList<?> chosen = (ArrayList<?>) toIssue.getSerializableExtra("data");

        InvoiceIssueActivity issue = Robolectric.buildActivity(InvoiceIssueActivity.class, toIssue).setup().get();
        // The company title type is chosen, which the server later records as titleType "2".
        Wait.click(issue.findViewById(R.id.invoice_issue_radio_button_company));
        ((EditText) issue.findViewById(R.id.invoice_issue_et_head)).setText("示例科技有限公司");
        ((EditText) issue.findViewById(R.id.invoice_issue_et_code)).setText("91110000000000000X");
        ((EditText) issue.findViewById(R.id.invoice_issue_et_email)).setText("fp@example.com");
        int before = server.invoices("1").size();
        Wait.click(issue.findViewById(R.id.invoice_issue_commit));
        // The commit only opens a confirm dialog; the request is sent when its confirm view is
        // tapped.
        Wait.click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_invoice_commit));
        Wait.until(() -> server.invoices("1").size() == before + 1);
        JSONObject sent = server.invoices("1").get(before);
        // The server stores the order ids as a JSON array string, in the same order as they were
        // chosen.
        assertEquals(Arrays.asList(((InvoiceBean) chosen.get(0)).getId(), ((InvoiceBean) chosen.get(1)).getId()),
                JSON.parseArray(sent.getString("orderIds"), String.class));
        assertEquals("示例科技有限公司", sent.getString("title"));
        assertEquals("91110000000000000X", sent.getString("taxpayerId"));
        assertEquals("fp@example.com", sent.getString("email"));
        assertEquals("2", sent.getString("titleType"));

        // The invoice list's title button opens the invoice history.
        Wait.click(invoice.findViewById(R.id.title_bar).findViewById(R.id.title_bar_title_right));
        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class,
                shadowOf(invoice).getNextStartedActivity()).setup().get();
        RecyclerView issued = history.findViewById(R.id.invoice_recycler_view);
        // The history must show every invoice this user has, including the one just issued.
        Wait.until(() -> issued.getAdapter() != null && issued.getAdapter().getItemCount() == before + 1);
        issued.measure(0, 0);
        issued.layout(0, 0, 1000, 5000);
        assertEquals("fp@example.com", ((TextView) issued.getChildAt(0).findViewById(R.id.adapter_invoice_history_email)).getText().toString());
    }

    @Test
    public void emptyEmailShowsMessageAndSendsNothing() {
        InvoiceBean order = new InvoiceBean();
        order.setId("S4");
        // The issue screen is built directly with one order and a price extra, skipping the list.
        InvoiceIssueActivity issue = Robolectric.buildActivity(InvoiceIssueActivity.class, new Intent()
                .putExtra("data", new ArrayList<>(Arrays.asList(order))).putExtra("price", 45.0)).setup().get();
        Wait.click(issue.findViewById(R.id.invoice_issue_radio_button_personage));
        ((EditText) issue.findViewById(R.id.invoice_issue_et_head)).setText("王明");
        int before = server.invoices("1").size();
        Wait.click(issue.findViewById(R.id.invoice_issue_commit));
        assertEquals("请填写电子邮箱", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that the empty email stopped the request before it reached the
        // server.
        assertEquals(before, server.invoices("1").size());
    }
}
