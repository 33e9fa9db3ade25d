/*
 * Checks that list adapters overwrite every view on a reused row. Each test binds one row first to
 * item 0 and then to item 1, the way a scrolled list reuses a row. It then expects the row to show
 * item 1's values only. A binder that sets a view only for some values would leave item 0's text
 * behind, and these assertions would catch it.
 */
package com.privimex.lscx.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.privimex.lscx.R;
import com.privimex.lscx.model.HomeUpcomingBean;
import com.privimex.lscx.model.InvoiceBean;
import com.privimex.lscx.model.MineTicketBean;
import com.privimex.lscx.model.OpenCityBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** List rows bound again to another item, as a scrolled list reuses them: each shows only its own item. */
@RunWith(RobolectricTestRunner.class)
public class RowBindingTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own set-up activity
     * for inflating rows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** One row bound to the first item, then to the second. */
    private <H extends RecyclerView.ViewHolder> View rebound(RecyclerView.Adapter<H> adapter) {
        // A plain FrameLayout serves as the parent, and view type 0 is passed for these
        // single-type adapters.
        H row = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        return row.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void unknownStateShowsNoStatusOfAnEarlierItem() {
        InvoiceHistoryAdapter invoices = new InvoiceHistoryAdapter(activity);
        invoices.setNewData(JSON.parseArray("[{\"state\": 1}, {\"state\": 3}]", InvoiceBean.class));
        // Item 0's state 1 has a status text and item 1's state 3 has none, so an empty text shows
        // that the earlier status was cleared.
        assertEquals("", text(rebound(invoices), R.id.adapter_invoice_history_status));

        MineTicketAdapter tickets = new MineTicketAdapter(activity);
        tickets.setNewData(JSON.parseArray("[{\"orderState\": \"1\"}, {\"orderState\": \"0\"}]", MineTicketBean.class));
        // The same check for tickets: orderState "1" first, then "0", which must leave the status
        // empty.
        assertEquals("", text(rebound(tickets), R.id.adapter_order_list_tv_status));
    }

    @Test
    public void evaluationRowShowsItsStations() {
        MineEvaluateAdapter evaluations = new MineEvaluateAdapter(activity);
        evaluations.setNewData(JSON.parseArray("[{\"source\": \"北京南站\", \"destination\": \"天津站\", \"amount\": \"45\"},"
                + " {\"source\": \"天津站\", \"destination\": \"石家庄站\", \"amount\": \"60\"}]", HomeUpcomingBean.class));
        View row = rebound(evaluations);
        // Both station fields must show the second item's stations, not the first one's.
        assertEquals("天津站", text(row, R.id.adapter_mine_ticket_tv_site_origin));
        assertEquals("石家庄站", text(row, R.id.adapter_mine_ticket_tv_site_terminus));
    }

    @Test
    public void letterWithoutCitiesListsNoneOfAnEarlierLetter() {
        SelectCityAdapter cities = new SelectCityAdapter(activity);
        cities.setData(JSON.parseArray("[{\"letter\": \"B\", \"cityList\": [{\"cityName\": \"北京市\", \"cityCode\": \"110100\"}]},"
                + " {\"letter\": \"C\"}]", OpenCityBean.class));
        // A null convertView makes the adapter inflate a new row.
        View row = cities.getView(0, null, new ListView(activity));
        // The row just made is passed back as convertView, as ListView does when it recycles rows.
        row = cities.getView(1, row, new ListView(activity));
        // Letter C has no cityList, so the nested city list must have no adapter rather than B's.
        assertNull(((ListView) row.findViewById(R.id.listview_city)).getAdapter());
    }
}
