package com.dallano.classattendance;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallano.classattendance.activity.TakeAttendance_Activity;
import com.dallano.classattendance.datahelper.DataBaseHelper;
import com.dallano.classattendance.model.DataModel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** What a user does on a screen, done the way Robolectric lets a test do it. */
final class Ui {

    private Ui() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Chooses the entry whose text is given, as a pick in the drop-down does. */
    static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the spinner");
    }

    /** Lays the list out so that its rows exist; returns how many it shows. */
    static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.getChildCount();
    }

    static View row(RecyclerView list, int position) {
        rows(list);
        return list.getChildAt(position);
    }

    /** A finger down and up on a row. */
    static void tap(RecyclerView list, int position) {
        View child = row(list, position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the day in the calendar, on the page of its month. */
    static void pickDay(MaterialCalendarView calendar, int year, int month, int day) {
        CalendarDay date = CalendarDay.from(year, month, day);
        calendar.setCurrentDate(date, false);
        idle();
        View dayView = findDay(calendar, date);
        if (dayView == null)
            throw new AssertionError(date + " not on view");
        dayView.performClick();
        idle();
    }

    private static View findDay(ViewGroup group, CalendarDay date) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CheckedTextView && child.isShown() && child.isEnabled() && date.equals(dateOf(child))) {
                return child;
            } else if (child instanceof ViewGroup) {
                View found = findDay((ViewGroup) child, date);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The calendar's day cells are package-private: their date is read by reflection. */
    private static Object dateOf(View dayView) {
        try {
            Method getDate = dayView.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return getDate.invoke(dayView);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the date in the date picker that is open and presses OK (month from 0, as Calendar). */
    static void setDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Sets the time in the time picker that is open and presses OK. */
    static void setTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the attendance screen and picks class, section and day (month from 0). */
    static TakeAttendance_Activity openAttendance(String className, String section, int year, int month, int day) {
        TakeAttendance_Activity activity = Robolectric.buildActivity(TakeAttendance_Activity.class).setup().get();
        choose(activity.findViewById(R.id.Sp_class), className);
        choose(activity.findViewById(R.id.Sp_section), section);
        pickDay(activity.findViewById(R.id.MCV_LAView_calendar), year, month, day);
        return activity;
    }

    /** Ticks a box (Cb_present, Cb_leave or Cb_absent) in a row of the roster. */
    static void mark(TakeAttendance_Activity activity, int position, int box) {
        row(activity.findViewById(R.id.Rv_attendanceView), position).findViewById(box).performClick();
    }

    static DataBaseHelper db() {
        return new DataBaseHelper(RuntimeEnvironment.getApplication());
    }

    static void addStudent(String name, String registerNo, String className, String section) {
        db().createStudent(new DataModel(name, registerNo, "05-Mar-2015", "Father " + name, "9876543",
                "1 School Road", "O+", className, section));
    }
}
