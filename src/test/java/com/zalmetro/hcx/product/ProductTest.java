/*
 * Robolectric tests for product search and the product detail screen, which prices the chosen
 * companions and routes the order button according to login state. The public static helpers are
 * shared with OrderTest. They read list sizes and row texts as null or zero while data is still
 * loading, so that waitFor conditions can poll them. storeCurrencies fetches the currency units
 * from the server and keeps them in SharedUtil, and it must run before the screens that read them
 * are created.
 */
package com.zalmetro.hcx.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zalmetro.hcx.AppTest;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.bean.login.OneClickLoginActivity;
import com.zalmetro.hcx.ui.project_detail.ConfigOrderActivity;
import com.zalmetro.hcx.ui.project_detail.ImmigrantProjectDetailActivity;
import com.zalmetro.hcx.ui.search.SearchProductActivity;
import com.zalmetro.hcx.utils.SharedUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching products and a product's detail with companion prices. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest extends AppTest {

    /** Keeps the currency units where the home tab keeps them at the app's start. */
    public static void storeCurrencies() throws Exception {
        // Requested without a token; the whole body is stored unparsed under "currencySymbols".
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "center/system/pc/res/type/center_currency_unit").openConnection();
        try (InputStream in = http.getInputStream(); Scanner all = new Scanner(in, "UTF-8")) {
            SharedUtil.getCurrencySymbols().put("currencySymbols", all.useDelimiter("\\A").next());
        }
    }

    public static int rows(Activity a, int rv) {
        // findViewById infers RecyclerView from the parameter, so the id must name a list.
        return size(a.findViewById(rv));
    }

    /** The rows of a list's data (a BaseQuickAdapter also counts its empty view and footer as items). */
    public static int size(RecyclerView list) {
        RecyclerView.Adapter<?> ad = list.getAdapter();
        // A list with no adapter yet counts as 0, so polling can start before the screen sets one
        // up.
        if (ad instanceof BaseQuickAdapter) return ((BaseQuickAdapter<?, ?>) ad).getData().size();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** The text of a view in the row at this position. */
    public static String text(Activity a, int rv, int pos, int id) {
        RecyclerView list = a.findViewById(rv);
        // Null when the position isn't laid out, or when the row has no view with this id, instead
        // of throwing.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
        TextView v = h == null ? null : h.itemView.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    public static View row(Activity a, int rv, int pos) {
        // Throws when the row isn't laid out yet, so callers wait for the list first.
        return ((RecyclerView) a.findViewById(rv)).findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void searchListsMatchingProductsAndOpensDetail() throws Exception {
        storeCurrencies();
        SearchProductActivity a = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        EditText box = a.findViewById(R.id.tv_home_search);
        box.setText("加拿大");
        // Sends the keyboard's search action, which starts the search just as the search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the matching product", () -> "加拿大联邦快速通道".equals(text(a, R.id.rv_search_product, 0, R.id.item_tv_product_name)));
        assertEquals(1, rows(a, R.id.rv_search_product));

        // A blank keyword lists every product, four of them here.
        box.setText(" ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("every product for an empty keyword", () -> rows(a, R.id.rv_search_product) == 4);

        // The second result is product 102, whose id is passed on as an extra.
        row(a, R.id.rv_search_product, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ImmigrantProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, next.getIntExtra("productId", 0));
    }

    @Test
    public void detailPricesCompanionsAndSendsLoggedOutUserToLogin() throws Exception {
        Intent in = new Intent().putExtra("productId", 101);
        ImmigrantProjectDetailActivity a = Robolectric.buildActivity(ImmigrantProjectDetailActivity.class, in).setup().get();
        waitFor("the service", () -> "EB-1A全程服务".equals(text(a, R.id.rv_service, 0, R.id.item_tv_service_name)));
        // Starts at 98,000 for the applicant alone; a spouse adds 8,000 to reach 106,000, and each
        // child adds 6,000, to 112,000 and then 118,000.
        waitFor("the cost for the applicant alone", () -> "合计: ¥98,000.00".equals(text(a, R.id.rv_cost_detail, 0, R.id.tv_all_price)));
        assertEquals("配偶", text(a, R.id.rv_select_accompanying_person, 0, R.id.item_tv_accompanying_person_name));

        row(a, R.id.rv_select_accompanying_person, 0).findViewById(R.id.img_parent).performClick();
        waitFor("the cost with a spouse", () -> "合计: ¥106,000.00".equals(text(a, R.id.rv_cost_detail, 0, R.id.tv_all_price)));
        assertEquals("子女", text(a, R.id.rv_select_accompanying_person, 1, R.id.item_tv_accompanying_person_name));
        row(a, R.id.rv_select_accompanying_person, 1).findViewById(R.id.tv_add_parent).performClick();
        waitFor("the cost with a child", () -> "合计: ¥112,000.00".equals(text(a, R.id.rv_cost_detail, 0, R.id.tv_all_price)));
        row(a, R.id.rv_select_accompanying_person, 1).findViewById(R.id.tv_add_parent).performClick();
        waitFor("the cost with two children", () -> "合计: ¥118,000.00".equals(text(a, R.id.rv_cost_detail, 0, R.id.tv_all_price)));
        // Removing one child brings the total back to 112,000.
        row(a, R.id.rv_select_accompanying_person, 1).findViewById(R.id.tv_subtraction_parent).performClick();
        waitFor("the cost with one child again", () -> "合计: ¥112,000.00".equals(text(a, R.id.rv_cost_detail, 0, R.id.tv_all_price)));

        a.findViewById(R.id.tvPlaceOrder).performClick();
        // Not logged in, so the order button opens the login screen instead of the configuration
        // screen.
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInOrderButtonOpensConfigOrder() throws Exception {
        login("13940000001");
        // The sellId extra preselects that sale option, named 快速通道评估.
        Intent in = new Intent().putExtra("productId", 102).putExtra("sellId", 1003);
        ImmigrantProjectDetailActivity a = Robolectric.buildActivity(ImmigrantProjectDetailActivity.class, in).setup().get();
        waitFor("the chosen service", () -> "快速通道评估".equals(((TextView) a.findViewById(R.id.tv_service_name)).getText().toString()));
        a.findViewById(R.id.tvPlaceOrder).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfigOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1003, next.getIntExtra("sellId", 0));
        // The zidian extra carries the dictionary entries as text containing dictLabel.
        assertTrue(next.getStringExtra("zidian").contains("dictLabel"));
    }
}
