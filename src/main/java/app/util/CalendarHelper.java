/*
 * Keeps a calendar account in the device calendar provider and adds or removes daily repeating
 * events in it. getCalendarId reads the first calendar row and, when there is none, inserts one
 * through addCalendar as a sync adapter and reads again. addEvent depends on that id: it turns
 * today's date plus "HH:mm" strings into start and end times, inserts the event, then inserts a
 * ten-minute alert reminder tied to the new event id. deleteEvent scans every event and deletes
 * each one whose title matches. The permission helpers report whether read or write calendar
 * access is missing; the provider calls need both granted first.
 */
package app.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {

    /**
     * Used as the account name and owner of the inserted calendar, and repeated as a query
     * parameter on the sync-adapter insert URI.
     */
    public static String accountName = "demo@calendar.example";


    /**
     * Reminders table of the calendar provider; addEvent inserts one reminder row per new event
     * here.
     */
    public static String remindersUri = "content://com.android.calendar/reminders";


    /**
     * Display name and internal name written into the calendar row that addCalendar creates.
     */
    public static String calendarDisplayName = "demo2";
    public static String calendarName = "demo1";


    /**
     * Events table; deleteEvent queries all rows here and addEvent inserts into it.
     */
    public static String eventsUri = "content://com.android.calendar/events";


    /**
     * Calendars table; queryCalendarId reads it and addCalendar inserts into it.
     */
    public static String calendarsUri = "content://com.android.calendar/calendars";


    /**
     * Must pair with accountName both in the row values and on the sync-adapter URI, or the insert
     * is not tied to the same account.
     */
    public static String accountType = "com.android.demo";
    /**
     * 需要用到的权限数组
     */
    public static final String[] permissions = new String[]{
           "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"
    };


    /**
     * 检查是否有日历账户，如果没有新建
     */
    public static int getCalendarId(Context context) {
        // A found id (0 or more) is returned as is; otherwise a calendar is created and the table
        // is queried again, so the result always comes from a read rather than from the insert
        // result. -1 means neither step produced an id.
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        } else {
            long result = addCalendar(context);
            if (result >= 0) {
                return queryCalendarId(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * Queries every calendar with no selection and returns the _id of the first row, whichever
     * account owns it; -1 when the cursor is null, empty or lacks an _id column.
     */
    public static int queryCalendarId(Context context) {
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        try {
            if (userCursor == null)//查询返回空值
                return -1;
            int count = userCursor.getCount();
            if (count <= 0)//不存在账户
            {
                return -1;
            } else {
                userCursor.moveToFirst();
                int id_index = userCursor.getColumnIndex("_id");
                if (id_index < 0) {
                    return -1;
                }
                return userCursor.getInt(id_index);
            }
        } finally {
            // The finally block closes the cursor on every exit, including the early returns
            // above.
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * Builds a visible, owner-access, synced calendar in the device's default time zone and
     * returns the new row id parsed from the URI the provider returns, or -1 when the provider
     * returns null.
     */
    public static long addCalendar(Context context) {
        // 新建日历账户
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);//设置日历原始颜色
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        // Calendar rows can only be inserted by a sync adapter, so the URI carries the
        // sync-adapter flag together with the account name and type that the row must match.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();
        Uri calendarAddResult = context.getContentResolver().insert(calendarUri, value);
        return calendarAddResult == null ? -1 : ContentUris.parseId(calendarAddResult);
    }


    /**
     * Returns true as soon as either permission in the array is denied, so true means read or
     * write is missing and false only when both are granted.
     */
    public static boolean isCalendarPermissionDenied(Context context) {
        for (String premission : permissions) {
            boolean isDenied = isPermissionDenied(context, premission);
            if (isDenied) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionDenied(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            return true;
        }
        return false;
    }


    /**
     * 删除 日历事件
     */
    public static void deleteEvent(Context context, String title) {

        // A null context makes the call a silent no-op.
        if (context == null){
            return;
        }

        int id;
        // Reads every event on the device, not only events in this app's calendar, and filters by
        // title in Java.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
        try {
            if (eventCursor == null) //查询返回空值
                return;
            if (eventCursor.getCount() > 0) {
                //遍历所有事件，找到title跟需要查询的title一样的项
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    int eventTitle = eventCursor.getColumnIndex(CalendarContract.Events.TITLE);
                    // A missing title column ends the whole scan, not just this row.
                    if (eventTitle < 0) {
                        return;
                    }
                    String mTitle = eventCursor.getString(eventTitle);
                    // A null or empty title matches nothing, so passing "" deletes no events even
                    // if some have blank titles; a non-empty title deletes every event carrying
                    // it, not just the first.
                    if (!TextUtils.isEmpty(title) && title.equals(mTitle)) {
                        int eventId = eventCursor.getColumnIndex(CalendarContract.Events._ID);
                        if (eventId < 0) {
                            return;
                        }
                        id = eventCursor.getInt(eventId);
                        // Appending the id to the events URI makes delete remove exactly that row.
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A result of -1 ends the scan and leaves later matches in place; any
                        // other count lets the loop go on.
                        if (rows == -1) {
                            //事件删除失败
                            return;
                        }
                    }
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * 添加日历提醒事件
     *
     * @param context  上下文
     * @param title    事件标题
     * @param description 日历描述
     * @return 是否成功
     */
    public static boolean addEvent(Context context, String title, String description, String startTime, String endTime) {
        // Any exception below, such as a parse failure, is caught at the end and turned into
        // false.
        try {
            if (context == null || TextUtils.isEmpty(title)) {
                return false;
            }
            // This may create the calendar account as a side effect when none exists yet.
            int calID = getCalendarId(context); //获取日历账户ID
            if (calID < 0) { //获取账户ID失败直接返回，添加日历事件失败
                return false;
            }


            // Year, month and day are read from separate Calendar instances; MONTH is zero-based,
            // so March gives 2 and mMonth becomes 3.
            int mYear = Calendar.getInstance().get(Calendar.YEAR);
            int mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            int mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            //事件提醒的设定
            String startDate = mYear + "-" + mMonth + "-" + mDay + " " + startTime;
            // With endTime "18:00" this gives year-month-day followed by " 18:00", the form the
            // pattern below expects.
            String endDate = mYear + "-" + mMonth + "-" + mDay + " " + endTime;

            // SimpleDateFormat is lenient by default and accepts one-digit months and days under
            // "MM" and "dd"; it uses the default locale and time zone, so start and end are
            // today's wall-clock times on this device, and a string that does not match throws
            // ParseException.
            DateFormat staMat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long start = staMat.parse(startDate).getTime();
            long end = staMat.parse(endDate).getTime();

            // start is 0 only when the parsed instant is exactly the epoch; then the current time
            // is used instead.
            if (start == 0) {
                start = Calendar.getInstance().getTimeInMillis();
            }

            //没有设置结束事件，默认
            if (end == 0) {
                // 1000 * 60 * 30 = 1,800,000 ms, half an hour, which fits in an int.
                end = start + (1000 * 60 * 30);
            }


            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            //rrule来设置重复提醒:每天提醒一次
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=1");
            event.put(CalendarContract.Events.TITLE, title); //日历标题
            event.put(CalendarContract.Events.DESCRIPTION, description); //日历描述
            // Links the event to the calendar found or created above.
            event.put(CalendarContract.Events.CALENDAR_ID, calID); //插入账户的id
            event.put(CalendarContract.Events.EVENT_LOCATION, "阅赚免费小说");
            // The provider requires an event time zone for an insert; the device default matches
            // the zone used when parsing.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            //向Events表中输入事件
            Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event);

            //事件提醒的设定
            long id = ContentUris.parseId(newEvent);
            // parseId reads the last path segment of the returned URI; a null newEvent makes it
            // throw, which the catch below turns into false, and an id of 0 is treated as failure.
            if (id == 0) {
                return false;
            }
            ContentValues values = new ContentValues();
            // Ties the reminder to the event just inserted, so it must run after the event insert
            // succeeds.
            values.put(CalendarContract.Reminders.EVENT_ID, id); //事件id
            // The reminder fires 10 minutes before each daily occurrence.
            values.put(CalendarContract.Reminders.MINUTES, 10);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);


            //向Reminders表中添加事件
            Uri newReminder = context.getContentResolver().insert(Uri.parse(remindersUri), values);
            //判断是否添加成功
            if (newReminder == null || ContentUris.parseId(newReminder) == 0) {
                // Reached when the reminder insert returns null or id 0; the event row stays in
                // the calendar even so.
                return false;
            }
            return true;
        } catch (Exception e) {
            // After printing the trace, control falls through to return false.
            e.printStackTrace();
        }
        return false;
    }


}
