package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmetro.hcx.AppVerActivity;
import com.zalmetro.hcx.R;
import com.zalmetro.hcx.ui.service.CustomerServiceActivity;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * App-wide helpers: login state, input checks, number and HTML formatting, small screen jumps.
 */
public class AppUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Logged in means a token is stored (the login screens put it under "token").
     */
    public static boolean isUerLogin() {
        return !TextUtils.isEmpty(String.valueOf(SharedUtil.getUserToken().get("token", "")));
    }

    /**
     * Opens the customer-service chat, the app's web chat screen.
     */
    public static void openKeFu(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static RequestBody convertToRequestJsonBody(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * Shows "{fieldName}不可为空" and returns true when the value is blank.
     */
    public static boolean isTextFieldEmpty(Context context, String value, String fieldName) {
        if (value == null || value.trim().isEmpty()) {
            Tip.showTip(context, fieldName + "不可为空");
            return true;
        }
        return false;
    }

    /**
     * Date picker; the month passed to the listener runs 1..12.
     */
    public static void onYearMonthDay(Context context, final DateTimePickerListener listener) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                listener.onDateTimePicked(year, month + 1, dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Price text with grouping: whole-number types without decimals, others with two.
     * Callers pass Double, Int or bean fields, so any number (or numeric text) is taken.
     */
    public static String toPrice(Object price) {
        if (price == null) {
            return "0.00";
        }
        if (price instanceof Integer || price instanceof Long) {
            return new DecimalFormat("#,##0").format(((Number) price).longValue());
        }
        return new DecimalFormat("#,##0.00").format(toBigDecimal(price));
    }

    /**
     * Amount with grouping, decimals only where there are any.
     */
    public static String toNumber(Object number) {
        if (number == null) {
            return "0";
        }
        return new DecimalFormat("#,##0.##").format(toBigDecimal(number));
    }

    private static BigDecimal toBigDecimal(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int PMwidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Mainland ID card number: 15 digits, or 18 with a valid check character.
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("^[1-9]\\d{7}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}$")) {
            return true;
        }
        if (!idCard.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}[0-9Xx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == checks[sum % 11];
    }

    /**
     * True when the text is a mainland mobile number (11 digits starting 13-19).
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean checkEmail(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /**
     * 6-16 characters of letters and digits, with at least one of each.
     */
    public static boolean isPasswordForm(String password) {
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    }

    /**
     * Passport number: 5 to 17 letters and digits.
     */
    public static boolean passportCard(String passport) {
        return passport != null && passport.matches("^[A-Za-z0-9]{5,17}$");
    }

    /**
     * Puts {@code before} ahead of and {@code rear} after every occurrence of {@code keyword}
     * (e.g. a host ahead of a relative file path), skipping occurrences that already have it.
     */
    public static String replacementInfo(StringBuilder strBuilder, String keyword, String before, String rear) {
        int index = strBuilder.indexOf(keyword);
        while (index >= 0) {
            int start = index - before.length();
            boolean done = start >= 0 && strBuilder.substring(start, index).equals(before);
            if (!done) {
                strBuilder.insert(index, before);
                index += before.length();
            }
            index += keyword.length();
            strBuilder.insert(index, rear);
            index = strBuilder.indexOf(keyword, index + rear.length());
        }
        return strBuilder.toString();
    }

    /**
     * The plain text of an HTML fragment.
     */
    public static String getTextNumber(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html).toString().trim();
    }

    /**
     * Image and file addresses load over https, but for those of the app's own server, which keep
     * the scheme of its address setting; null becomes "".
     */
    public static String isHttps(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("http://") && !url.startsWith(com.zalmetro.hcx.network.ApiRetrofit.getInstance().BASE_SERVER_URL)) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    /**
     * Closes a detail screen; when it is the only screen of its task (opened from outside),
     * the main screen is opened first.
     */
    public static void dealWithIntent(Activity activity) {
        if (activity.isTaskRoot()) {
            activity.startActivity(new Intent(activity, AppVerActivity.class));
        }
        activity.finish();
    }

    public static List<String> generateYearList(int startYear, int endYear) {
        List<String> years = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            years.add(String.valueOf(year));
        }
        return years;
    }

    /**
     * Index of the year in the list, or 0 when absent.
     */
    public static int findIndexByYear(List<String> years, String year) {
        int index = years.indexOf(year);
        return index < 0 ? 0 : index;
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * The phone's maker, sent as the login "channel".
     */
    public static String phoneName(Context context) {
        return Build.MANUFACTURER;
    }

    /**
     * The first yyyy-MM-dd date in the text, or the text itself when there is none.
     */
    public static String extractDateFromString(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}").matcher(text);
        return matcher.find() ? matcher.group() : text;
    }

    /**
     * A centred toast in the app's own toast layout.
     */
    public static void showCustomToast(Context context, String msg) {
        View layout = LayoutInflater.from(context).inflate(R.layout.diy_toast, null);
        ((TextView) layout.findViewById(R.id.tv_toast_hint)).setText(msg);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Wraps an HTML body in a page whose images scale to the screen width.
     */
    public static String setWebVIewImageS(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * Gives every image of the HTML the full width.
     */
    public static String setWebImg(String html) {
        if (html == null) {
            return "";
        }
        return html.replace("<img", "<img style=\"max-width:100%;height:auto\"");
    }

    /**
     * The CPU description (/proc/cpuinfo), lower case.
     */
    public static String readCpuInfo() {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            LogUtils.debug("AppUtils", "readCpuInfo: " + e.getMessage());
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * True on the first call of each day; the day is stored under SharedUtil.START_UP_APP_TIME.
     */
    public static boolean isTodayFirstStartApp() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String last = String.valueOf(SharedUtil.getInstance().get(SharedUtil.START_UP_APP_TIME, ""));
        if (today.equals(last)) {
            return false;
        }
        SharedUtil.getInstance().put(SharedUtil.START_UP_APP_TIME, today);
        return true;
    }
}
