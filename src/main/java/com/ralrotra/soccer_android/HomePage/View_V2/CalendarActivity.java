/*
 * Lets the user pick a day and returns it to the caller as a millisecond timestamp under
 * "selected_date", with result code 100. Either tapping a date or pressing the back-to-today
 * button sets that result and finishes at once, so no separate confirmation step exists.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarActivity extends BasicActivity {

  @BindView(R.id.btn_back_today)
  Button btnBackToday;
  @BindView(R.id.calendarView)
  MaterialCalendarView calendarView;

  private long initDate;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calendar);
    ButterKnife.bind(this);

    initView();
  }

  private void initView() {
    // A missing extra gives 0, which the calendar then shows as the epoch day.
    initDate = getIntent().getLongExtra("selected_date", 0);

    calendarView.setCurrentDate(new Date(initDate));
    calendarView.setAllowClickDaysOutsideCurrentMonth(false);
    calendarView.setArrowColor(R.color.red_e31010);
    calendarView.setDateSelected(new Date(initDate), true);
    // This call replaces the arrow color set just above, so the orange resource color is the one
    // that takes effect.
    calendarView.setArrowColor(getResources().getColor(R.color.orange));

    calendarView.setOnDateChangedListener((widget, date, selected) -> {
      // The month gets +1 because this CalendarDay's getMonth is zero-based while the "MM" pattern
      // expects 1 to 12. Parsing a date-only string gives midnight in the device's default time
      // zone, so the result is that day's start.
      String strDate = "" + date.getDay() + "-" + (date.getMonth() + 1) + "-" + date.getYear();
      String pattern = "dd-MM-yyyy";
      SimpleDateFormat sf = new SimpleDateFormat(pattern);
      Date selectDate = null;
      try {
        selectDate = sf.parse(strDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      Intent data = new Intent();
      data.putExtra("selected_date", selectDate.getTime());
      setResult(100, data);
      finish();
    });

    btnBackToday.setOnClickListener(v -> {
      Intent data = new Intent();
      // Today's start is computed with DateUtil, so it lines up with the day boundaries the match
      // list uses.
      data.putExtra("selected_date", DateUtil.getStartTimeOfDay(System.currentTimeMillis()));
      setResult(100, data);
      finish();
    });
  }
}
