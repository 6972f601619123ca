/*
 * Shows a list of event groups and promotions fetched from the server, and falls back to a saved
 * copy of the last good response when there is no network. onCreate sets up the toolbar and calls
 * initWidget, which binds a RecyclerView to an EventPromotionsAdapter over two shared lists and
 * then calls getEventPromotionList. That method either sends a POST through the app's Volley queue
 * and handles the reply in its listeners, or reads the saved file. Both paths parse the JSON
 * Payload into eventList, flatten it into arrEventProm and arrListOfEvents, then notify the
 * adapter. writeToFile and readFromFile keep the saved copy in the app's private storage, and the
 * progress dialog only covers the network request.
 */
package com.zalrenor.Activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalrenor.Adapters.EventPromotionsAdapter;
import com.zalrenor.ZalreNorApp;
import com.zalrenor.Models.EventPromotionsModel;
import com.zalrenor.Models.ListOfEventPromotionsModel;
import com.zalrenor.Models.StartDateFormatModel;
import com.zalrenor.R;
import com.zalrenor.Utils.Utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsOnActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private ProgressDialog pDialog;
    private RecyclerView recyclerView;
    /**
     * Groups parsed from the latest Payload, each holding its own child list. The adapter never
     * reads this list; it only stages data for the two display lists. Both branches of
     * getEventPromotionList clear it before refilling it.
     */
    ArrayList<EventPromotionsModel> eventList = new ArrayList<EventPromotionsModel>();
    EventPromotionsAdapter mAdapter;
    /**
     * Main display rows, in payload order: one header row for each group typed Event or Events,
     * plus every child of the other groups. initWidget hands this same instance to the adapter, so
     * it is only ever cleared and refilled in place.
     */
    ArrayList<ListOfEventPromotionsModel> arrEventProm = new ArrayList<ListOfEventPromotionsModel>();
    ArrayList<ListOfEventPromotionsModel> arrListOfEvents = new ArrayList<ListOfEventPromotionsModel>();
    TextView txtHeading;
    TextView txtContent;

    /**
     * TargetApi only silences lint for this method; it adds no runtime check of the device's API
     * level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_promotions_activity);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        // The heading TextView sits inside the toolbar layout, so it is found through mToolbar. An
        // intent extra named "title" replaces the default heading when present.
        TextView title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clears the action bar's own title, so the only visible heading is the one set on
        // toolbar_title below.
        setTitle("");

        if (getIntent().hasExtra("title")) {
            title.setText(getIntent().getStringExtra("title"));
        } else {
            title.setText("WHAT'S ON");
        }

        // Called last because initWidget ends by loading data, which needs the layout and toolbar
        // set up above.
        initWidget();
    }

    /**
     * Builds the dialog and list, then loads data. The adapter gets the two field lists while they
     * are still empty; later loads refill those same lists and call notifyDataSetChanged. The
     * order matters: mAdapter must exist before getEventPromotionList runs, because the offline
     * branch notifies it within that same call.
     */
    private void initWidget() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the back button cannot close it; only hidepDialog removes it, and
        // both Volley listeners call that.
        pDialog.setCancelable(false);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mAdapter = new EventPromotionsAdapter(arrEventProm, arrListOfEvents, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        getEventPromotionList();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow (android.R.id.home) and the btnHome item from right_home_button_menu both
        // just go back, which with the default onBackPressed finishes this activity. Returning
        // true marks the item as handled; any other id goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.btnHome:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu, with its btnHome item, show in the toolbar.
        getMenuInflater().inflate(R.menu.right_home_button_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the superclass; both menu items in onOptionsItemSelected route through
        // here.
        super.onBackPressed();
    }

    /**
     * Loads the list from the network or from the saved file. Online, the work happens later in
     * Volley's listeners, which Volley runs on the main thread, so the lists and adapter change
     * only there. Offline, everything runs inside this call. Both branches parse and flatten the
     * data the same way, so a change to the JSON format or the row layout has to be made in both.
     */
    public void getEventPromotionList() {
        if (Utils.isNetworkAvailable()) {
            // Only the network path shows the dialog; the saved-file path never does.
            showpDialog();
            String uri = ZalreNorApp.getServerURL() + "/AllEventPromotion ";

            // Volley passes the raw body to onResponse when the request succeeds and the
            // VolleyError to onErrorResponse when it fails. Both listeners end by hiding the
            // dialog.
            StringRequest strEventParams = new StringRequest(Request.Method.POST,
                    uri, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("Response", response);
                    try {
                        // The body must be a JSON object with a Payload array. Each element is a
                        // group with its own fields and a LstEventPromo array of child events, and
                        // each child holds a nested StartDateFormat object.
                        JSONObject obj = new JSONObject(response);
                        // eventList is cleared before parsing, so a JSONException partway through
                        // leaves it holding only the groups read so far. arrEventProm and
                        // arrListOfEvents are not cleared until the parse has finished, so in that
                        // case the screen keeps its previous rows.
                        eventList.clear();
                        JSONArray jsonArray = obj.getJSONArray("Payload");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                            EventPromotionsModel eventPromotions = new EventPromotionsModel();
                            // getString throws JSONException when a key is absent, so one missing
                            // field anywhere drops the whole response. Numbers and booleans are
                            // turned into their string form rather than rejected.
                            eventPromotions.setEventTypeID(jsonObjectData.getString("EventTypeID"));
                            eventPromotions.setEventType(jsonObjectData.getString("EventType"));
                            eventPromotions.setStatus(jsonObjectData.getString("Status"));
                            eventPromotions.setCompanyID(jsonObjectData.getString("CompanyID"));
                            eventPromotions.setName(jsonObjectData.getString("Name"));
                            eventPromotions.setIcon(jsonObjectData.getString("Icon"));
                            eventPromotions.setBigIcon(jsonObjectData.getString("BigIcon"));
                            eventPromotions.setDescription(jsonObjectData.getString("Description"));

                            // Each group gets a fresh child list, and the list is attached to the
                            // group only after all of its children have parsed.
                            JSONArray lstEventPromo = jsonObjectData.getJSONArray("LstEventPromo");
                            ArrayList<ListOfEventPromotionsModel> listOfEventPromotionsModels = new ArrayList<>();
                            for (int j = 0; j < lstEventPromo.length(); j++) {
                                JSONObject jsonObject = lstEventPromo.getJSONObject(j);
                                ListOfEventPromotionsModel listOfEventPromotions = new ListOfEventPromotionsModel();
                                listOfEventPromotions.setEventID(jsonObject.getString("EventID"));
                                listOfEventPromotions.setEventTypeID(jsonObject.getString("EventTypeID"));
                                listOfEventPromotions.setEventName(jsonObject.getString("EventName"));
                                listOfEventPromotions.setEventLocation(jsonObject.getString("EventLocation"));
                                listOfEventPromotions.setEventDescription(jsonObject.getString("EventDescription"));
                                listOfEventPromotions.setStartDate(jsonObject.getString("StartDate"));
                                listOfEventPromotions.setStartTime(jsonObject.getString("StartTime"));
                                listOfEventPromotions.setEndDate(jsonObject.getString("EndDate"));
                                listOfEventPromotions.setEndTime(jsonObject.getString("EndTime"));
                                listOfEventPromotions.setEventImage1(jsonObject.getString("EventImage1"));
                                listOfEventPromotions.setEventImage2(jsonObject.getString("EventImage2"));
                                listOfEventPromotions.setEventImageBig1(jsonObject.getString("EventImageBig1"));
                                listOfEventPromotions.setEventImageBig2(jsonObject.getString("EventImageBig2"));
                                listOfEventPromotions.setEventPostedOn(jsonObject.getString("EventPostedOn"));
                                listOfEventPromotions.setStatus(jsonObject.getString("Status"));
                                listOfEventPromotions.setCompanyID(jsonObject.getString("CompanyID"));
                                listOfEventPromotions.setGroupName(jsonObject.getString("GroupName"));
                                // StartDateFormat is read as a nested object into its own model.
                                // If it is missing or is not an object, getJSONObject throws and
                                // the whole response is dropped.
                                JSONObject jsonObjectGetData = jsonObject.getJSONObject("StartDateFormat");
                                StartDateFormatModel startDateFormat = new StartDateFormatModel();
                                startDateFormat.setDays(jsonObjectGetData.getString("Days"));
                                startDateFormat.setDayOfMonth(jsonObjectGetData.getString("DayOfMonth"));
                                startDateFormat.setDayOfWeek(jsonObjectGetData.getString("DayOfWeek"));
                                startDateFormat.setDayOfWeekLong(jsonObjectGetData.getString("DayOfWeekLong"));
                                startDateFormat.setMonth(jsonObjectGetData.getString("Month"));
                                startDateFormat.setMonthText(jsonObjectGetData.getString("MonthText"));
                                startDateFormat.setMonthTextLong(jsonObjectGetData.getString("MonthTextLong"));
                                startDateFormat.setYear(jsonObjectGetData.getString("Year"));
                                startDateFormat.setTimeText(jsonObjectGetData.getString("TimeText"));
                                startDateFormat.setGroupName(jsonObjectGetData.getString("GroupName"));
                                listOfEventPromotions.setStartDateFormat(startDateFormat);
                                listOfEventPromotionsModels.add(listOfEventPromotions);
                            }
                            eventPromotions.setListOfEventPromotions(listOfEventPromotionsModels);
                            eventList.add(eventPromotions);
                        }
                        // The raw response is saved once it has parsed, so the offline path later
                        // reads back exactly what the server sent, and a response that fails to
                        // parse leaves the last good copy.
                        writeToFile(response, "eventpromotions.txt");
                        // arrEventProm is the adapter's main list. It is emptied here, only after
                        // the full parse has succeeded, and rebuilt below.
                        arrEventProm.clear();
                        // arrListOfEvents is the list the adapter was built with in
                        // initWidget, so it is emptied and refilled in place rather than
                        // replaced; assigning a new list would leave the adapter holding
                        // the old one. It gathers the children of every event group.
                        arrListOfEvents.clear();
                        // Flattens the groups into rows. A group whose EventType is Event or
                        // Events, in any letter case, adds one header row to arrEventProm and
                        // sends all its children to arrListOfEvents. Any other group adds its
                        // children straight to arrEventProm, with no header. Example: group A
                        // (type "EVENTS", 3 children) followed by group B (type "Promotion", 2
                        // children) gives arrEventProm = [A header, B child 1, B child 2] and
                        // arrListOfEvents = A's 3 children.
                        for (int i = 0; i < eventList.size(); i++) {
                            if (eventList.get(i).getEventType().equalsIgnoreCase("Event") || eventList.get(i).getEventType().equalsIgnoreCase("Events")) {
                                // The header row reuses the child model. The group's Name becomes
                                // EventName and its Icon becomes EventImage1. EventID, the dates
                                // and StartDateFormat are not set on it.
                                ListOfEventPromotionsModel listOfEventPromotionsModels = new ListOfEventPromotionsModel();
                                listOfEventPromotionsModels.setEventTypeID(eventList.get(i).getEventTypeID());
                                listOfEventPromotionsModels.setStatus(eventList.get(i).getStatus());
                                listOfEventPromotionsModels.setEventName(eventList.get(i).getName());
                                listOfEventPromotionsModels.setEventImage1(eventList.get(i).getIcon());
                                listOfEventPromotionsModels.setEventDescription(eventList.get(i).getDescription());
                                arrEventProm.add(listOfEventPromotionsModels);
                                // Children of every Event or Events group are appended in turn.
                                // With two such groups, arrListOfEvents holds the first group's
                                // children followed by the second's.
                                for (int index = 0; index < eventList.get(i).getListOfEventPromotions().size(); index++) {
                                    // Each child is copied into a new model rather than reused.
                                    // EventPostedOn, Status and CompanyID are not copied, so those
                                    // fields stay unset on the rows the adapter receives.
                                    ListOfEventPromotionsModel listOfEventPromotions = new ListOfEventPromotionsModel();
                                    listOfEventPromotions.setEventID(eventList.get(i).getListOfEventPromotions().get(index).getEventID());
                                    listOfEventPromotions.setEventTypeID(eventList.get(i).getListOfEventPromotions().get(index).getEventTypeID());
                                    listOfEventPromotions.setEventName(eventList.get(i).getListOfEventPromotions().get(index).getEventName());
                                    listOfEventPromotions.setEventLocation(eventList.get(i).getListOfEventPromotions().get(index).getEventLocation());
                                    listOfEventPromotions.setEventDescription(eventList.get(i).getListOfEventPromotions().get(index).getEventDescription());
                                    listOfEventPromotions.setStartDate(eventList.get(i).getListOfEventPromotions().get(index).getStartDate());
                                    listOfEventPromotions.setStartTime(eventList.get(i).getListOfEventPromotions().get(index).getStartTime());
                                    listOfEventPromotions.setEndDate(eventList.get(i).getListOfEventPromotions().get(index).getEndDate());
                                    listOfEventPromotions.setEndTime(eventList.get(i).getListOfEventPromotions().get(index).getEndTime());
                                    listOfEventPromotions.setEventImage1(eventList.get(i).getListOfEventPromotions().get(index).getEventImage1());
                                    listOfEventPromotions.setEventImage2(eventList.get(i).getListOfEventPromotions().get(index).getEventImage2());
                                    listOfEventPromotions.setEventImage2(eventList.get(i).getListOfEventPromotions().get(index).getEventImage2());
                                    listOfEventPromotions.setEventImageBig1(eventList.get(i).getListOfEventPromotions().get(index).getEventImageBig1());
                                    listOfEventPromotions.setEventImageBig2(eventList.get(i).getListOfEventPromotions().get(index).getEventImageBig2());
                                    listOfEventPromotions.setGroupName(eventList.get(i).getListOfEventPromotions().get(index).getGroupName());
                                    // The StartDateFormatModel is not copied. The row is given the
                                    // same instance that the child in eventList holds, so the two
                                    // share it.
                                    StartDateFormatModel startDate = eventList.get(i).getListOfEventPromotions().get(index).getStartDateFormat();
                                    startDate.setDays(startDate.getDays());
                                    startDate.setDayOfMonth(startDate.getDayOfMonth());
                                    startDate.setDayOfWeek(startDate.getDayOfWeek());
                                    startDate.setDayOfWeekLong(startDate.getDayOfWeekLong());
                                    startDate.setMonth(startDate.getMonth());
                                    startDate.setMonthText(startDate.getMonthText());
                                    startDate.setMonthTextLong(startDate.getMonthTextLong());
                                    startDate.setYear(startDate.getYear());
                                    startDate.setTimeText(startDate.getTimeText());
                                    startDate.setGroupName(startDate.getGroupName());
                                    listOfEventPromotions.setStartDateFormat(startDate);
                                    arrListOfEvents.add(listOfEventPromotions);
                                }
                            } else {
                                // Groups of other types add no header; each of their children
                                // becomes its own row in arrEventProm, with the same fields copied
                                // as in the event branch.
                                for (int j = 0; j < eventList.get(i).getListOfEventPromotions().size(); j++) {
                                    ListOfEventPromotionsModel listOfEventPromotionsModels = new ListOfEventPromotionsModel();
                                    listOfEventPromotionsModels.setEventID(eventList.get(i).getListOfEventPromotions().get(j).getEventID());
                                    listOfEventPromotionsModels.setEventTypeID(eventList.get(i).getListOfEventPromotions().get(j).getEventTypeID());
                                    listOfEventPromotionsModels.setEventName(eventList.get(i).getListOfEventPromotions().get(j).getEventName());
                                    listOfEventPromotionsModels.setEventLocation(eventList.get(i).getListOfEventPromotions().get(j).getEventLocation());
                                    listOfEventPromotionsModels.setEventDescription(eventList.get(i).getListOfEventPromotions().get(j).getEventDescription());
                                    listOfEventPromotionsModels.setStartDate(eventList.get(i).getListOfEventPromotions().get(j).getStartDate());
                                    listOfEventPromotionsModels.setStartTime(eventList.get(i).getListOfEventPromotions().get(j).getStartTime());
                                    listOfEventPromotionsModels.setEndDate(eventList.get(i).getListOfEventPromotions().get(j).getEndDate());
                                    listOfEventPromotionsModels.setEndTime(eventList.get(i).getListOfEventPromotions().get(j).getEndTime());
                                    listOfEventPromotionsModels.setEventImage1(eventList.get(i).getListOfEventPromotions().get(j).getEventImage1());
                                    listOfEventPromotionsModels.setEventImage2(eventList.get(i).getListOfEventPromotions().get(j).getEventImage2());
                                    listOfEventPromotionsModels.setEventImage2(eventList.get(i).getListOfEventPromotions().get(j).getEventImage2());
                                    listOfEventPromotionsModels.setEventImageBig1(eventList.get(i).getListOfEventPromotions().get(j).getEventImageBig1());
                                    listOfEventPromotionsModels.setEventImageBig2(eventList.get(i).getListOfEventPromotions().get(j).getEventImageBig2());
                                    listOfEventPromotionsModels.setGroupName(eventList.get(i).getListOfEventPromotions().get(j).getGroupName());

                                    // As in the event branch, the row shares the child's
                                    // StartDateFormatModel instance instead of getting a copy.
                                    StartDateFormatModel startDate = eventList.get(i).getListOfEventPromotions().get(j).getStartDateFormat();
                                    startDate.setDays(startDate.getDays());
                                    startDate.setDayOfMonth(startDate.getDayOfMonth());
                                    startDate.setDayOfWeek(startDate.getDayOfWeek());
                                    startDate.setDayOfWeekLong(startDate.getDayOfWeekLong());
                                    startDate.setMonth(startDate.getMonth());
                                    startDate.setMonthText(startDate.getMonthText());
                                    startDate.setMonthTextLong(startDate.getMonthTextLong());
                                    startDate.setYear(startDate.getYear());
                                    startDate.setTimeText(startDate.getTimeText());
                                    startDate.setGroupName(startDate.getGroupName());
                                    listOfEventPromotionsModels.setStartDateFormat(startDate);
                                    arrEventProm.add(listOfEventPromotionsModels);
                                }
                            }
                        }
                        // Notifies once, after both lists are rebuilt, because the adapter was
                        // built over both of them.
                        mAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sits outside the try, so the dialog closes whether parsing succeeded or
                    // threw.
                    hidepDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors, timeouts and HTTP error statuses end here. Only the log and
                    // the dialog are touched, so the rows and the saved file keep their previous
                    // contents.
                    Log.d("Error.Response", error.toString());
                    hidepDialog();
                }
            }
            ) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("token", ZalreNorApp.getKeys());
                    params.put("Page", "1");
                    params.put("DataDisplay", "1000");
                    return params;
                }
            };

            // The request is only queued here. This method returns before any response arrives,
            // and the lists change later in the listener.
            ZalreNorApp.getInstance().addToRequestQueue(strEventParams);
        } else {

            // Offline, the last good response saved by the online branch is parsed instead. If
            // nothing was ever saved, readFromFile returns an empty string, new JSONObject throws,
            // and the catch below only logs. The lists then keep what they already held, which is
            // nothing on a first launch.
            String promotion = readFromFile("eventpromotions.txt");
            try {
                JSONObject obj = new JSONObject(promotion);
                // From here to notifyDataSetChanged, the parse and flatten repeat the online
                // branch step for step, but the file is not written back and no dialog is shown.
                eventList.clear();
                JSONArray jsonArray = obj.getJSONArray("Payload");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                    EventPromotionsModel eventPromotions = new EventPromotionsModel();
                    eventPromotions.setEventTypeID(jsonObjectData.getString("EventTypeID"));
                    eventPromotions.setEventType(jsonObjectData.getString("EventType"));
                    eventPromotions.setStatus(jsonObjectData.getString("Status"));
                    eventPromotions.setCompanyID(jsonObjectData.getString("CompanyID"));
                    eventPromotions.setName(jsonObjectData.getString("Name"));
                    eventPromotions.setIcon(jsonObjectData.getString("Icon"));
                    eventPromotions.setBigIcon(jsonObjectData.getString("BigIcon"));
                    eventPromotions.setDescription(jsonObjectData.getString("Description"));

                    JSONArray lstEventPromo = jsonObjectData.getJSONArray("LstEventPromo");
                    ArrayList<ListOfEventPromotionsModel> listOfEventPromotionsModels = new ArrayList<>();
                    for (int j = 0; j < lstEventPromo.length(); j++) {
                        JSONObject jsonObject = lstEventPromo.getJSONObject(j);
                        ListOfEventPromotionsModel listOfEventPromotions = new ListOfEventPromotionsModel();
                        listOfEventPromotions.setEventID(jsonObject.getString("EventID"));
                        listOfEventPromotions.setEventTypeID(jsonObject.getString("EventTypeID"));
                        listOfEventPromotions.setEventName(jsonObject.getString("EventName"));
                        listOfEventPromotions.setEventLocation(jsonObject.getString("EventLocation"));
                        listOfEventPromotions.setEventDescription(jsonObject.getString("EventDescription"));
                        listOfEventPromotions.setStartDate(jsonObject.getString("StartDate"));
                        listOfEventPromotions.setStartTime(jsonObject.getString("StartTime"));
                        listOfEventPromotions.setEndDate(jsonObject.getString("EndDate"));
                        listOfEventPromotions.setEndTime(jsonObject.getString("EndTime"));
                        listOfEventPromotions.setEventImage1(jsonObject.getString("EventImage1"));
                        listOfEventPromotions.setEventImage2(jsonObject.getString("EventImage2"));
                        listOfEventPromotions.setEventImageBig1(jsonObject.getString("EventImageBig1"));
                        listOfEventPromotions.setEventImageBig2(jsonObject.getString("EventImageBig2"));
                        listOfEventPromotions.setEventPostedOn(jsonObject.getString("EventPostedOn"));
                        listOfEventPromotions.setStatus(jsonObject.getString("Status"));
                        listOfEventPromotions.setCompanyID(jsonObject.getString("CompanyID"));
                        listOfEventPromotions.setGroupName(jsonObject.getString("GroupName"));
                        JSONObject jsonObjectGetData = jsonObject.getJSONObject("StartDateFormat");
                        StartDateFormatModel startDateFormat = new StartDateFormatModel();
                        startDateFormat.setDays(jsonObjectGetData.getString("Days"));
                        startDateFormat.setDayOfMonth(jsonObjectGetData.getString("DayOfMonth"));
                        startDateFormat.setDayOfWeek(jsonObjectGetData.getString("DayOfWeek"));
                        startDateFormat.setDayOfWeekLong(jsonObjectGetData.getString("DayOfWeekLong"));
                        startDateFormat.setMonth(jsonObjectGetData.getString("Month"));
                        startDateFormat.setMonthText(jsonObjectGetData.getString("MonthText"));
                        startDateFormat.setMonthTextLong(jsonObjectGetData.getString("MonthTextLong"));
                        startDateFormat.setYear(jsonObjectGetData.getString("Year"));
                        startDateFormat.setTimeText(jsonObjectGetData.getString("TimeText"));
                        startDateFormat.setGroupName(jsonObjectGetData.getString("GroupName"));
                        listOfEventPromotions.setStartDateFormat(startDateFormat);
                        listOfEventPromotionsModels.add(listOfEventPromotions);
                    }

                    eventPromotions.setListOfEventPromotions(listOfEventPromotionsModels);
                    eventList.add(eventPromotions);
                }
                // As in the online branch, the display lists are cleared only after the whole
                // saved payload has parsed.
                arrEventProm.clear();
                arrListOfEvents.clear();
                // Same grouping rule as online: an Event or Events group gives a header row here
                // and sends its children to arrListOfEvents, while any other group adds its
                // children directly as rows.
                for (int i = 0; i < eventList.size(); i++) {
                    if (eventList.get(i).getEventType().equalsIgnoreCase("Event") || eventList.get(i).getEventType().equalsIgnoreCase("Events")) {
                        ListOfEventPromotionsModel listOfEventPromotionsModels = new ListOfEventPromotionsModel();
                        listOfEventPromotionsModels.setEventTypeID(eventList.get(i).getEventTypeID());
                        listOfEventPromotionsModels.setStatus(eventList.get(i).getStatus());
                        listOfEventPromotionsModels.setEventName(eventList.get(i).getName());
                        listOfEventPromotionsModels.setEventImage1(eventList.get(i).getIcon());
                        listOfEventPromotionsModels.setEventDescription(eventList.get(i).getDescription());
                        arrEventProm.add(listOfEventPromotionsModels);
                        for (int index = 0; index < eventList.get(i).getListOfEventPromotions().size(); index++) {
                            ListOfEventPromotionsModel listOfEventPromotions = new ListOfEventPromotionsModel();
                            listOfEventPromotions.setEventID(eventList.get(i).getListOfEventPromotions().get(index).getEventID());
                            listOfEventPromotions.setEventTypeID(eventList.get(i).getListOfEventPromotions().get(index).getEventTypeID());
                            listOfEventPromotions.setEventName(eventList.get(i).getListOfEventPromotions().get(index).getEventName());
                            listOfEventPromotions.setEventLocation(eventList.get(i).getListOfEventPromotions().get(index).getEventLocation());
                            listOfEventPromotions.setEventDescription(eventList.get(i).getListOfEventPromotions().get(index).getEventDescription());
                            listOfEventPromotions.setStartDate(eventList.get(i).getListOfEventPromotions().get(index).getStartDate());
                            listOfEventPromotions.setStartTime(eventList.get(i).getListOfEventPromotions().get(index).getStartTime());
                            listOfEventPromotions.setEndDate(eventList.get(i).getListOfEventPromotions().get(index).getEndDate());
                            listOfEventPromotions.setEndTime(eventList.get(i).getListOfEventPromotions().get(index).getEndTime());
                            listOfEventPromotions.setEventImage1(eventList.get(i).getListOfEventPromotions().get(index).getEventImage1());
                            listOfEventPromotions.setEventImage2(eventList.get(i).getListOfEventPromotions().get(index).getEventImage2());
                            listOfEventPromotions.setEventImage2(eventList.get(i).getListOfEventPromotions().get(index).getEventImage2());
                            listOfEventPromotions.setEventImageBig1(eventList.get(i).getListOfEventPromotions().get(index).getEventImageBig1());
                            listOfEventPromotions.setEventImageBig2(eventList.get(i).getListOfEventPromotions().get(index).getEventImageBig2());
                            listOfEventPromotions.setGroupName(eventList.get(i).getListOfEventPromotions().get(index).getGroupName());
                            StartDateFormatModel startDate = eventList.get(i).getListOfEventPromotions().get(index).getStartDateFormat();
                            startDate.setDays(startDate.getDays());
                            startDate.setDayOfMonth(startDate.getDayOfMonth());
                            startDate.setDayOfWeek(startDate.getDayOfWeek());
                            startDate.setDayOfWeekLong(startDate.getDayOfWeekLong());
                            startDate.setMonth(startDate.getMonth());
                            startDate.setMonthText(startDate.getMonthText());
                            startDate.setMonthTextLong(startDate.getMonthTextLong());
                            startDate.setYear(startDate.getYear());
                            startDate.setTimeText(startDate.getTimeText());
                            startDate.setGroupName(startDate.getGroupName());
                            listOfEventPromotions.setStartDateFormat(startDate);
                            arrListOfEvents.add(listOfEventPromotions);
                        }
                    } else {
                        for (int j = 0; j < eventList.get(i).getListOfEventPromotions().size(); j++) {
                            ListOfEventPromotionsModel listOfEventPromotionsModels = new ListOfEventPromotionsModel();
                            listOfEventPromotionsModels.setEventID(eventList.get(i).getListOfEventPromotions().get(j).getEventID());
                            listOfEventPromotionsModels.setEventTypeID(eventList.get(i).getListOfEventPromotions().get(j).getEventTypeID());
                            listOfEventPromotionsModels.setEventName(eventList.get(i).getListOfEventPromotions().get(j).getEventName());
                            listOfEventPromotionsModels.setEventLocation(eventList.get(i).getListOfEventPromotions().get(j).getEventLocation());
                            listOfEventPromotionsModels.setEventDescription(eventList.get(i).getListOfEventPromotions().get(j).getEventDescription());
                            listOfEventPromotionsModels.setStartDate(eventList.get(i).getListOfEventPromotions().get(j).getStartDate());
                            listOfEventPromotionsModels.setStartTime(eventList.get(i).getListOfEventPromotions().get(j).getStartTime());
                            listOfEventPromotionsModels.setEndDate(eventList.get(i).getListOfEventPromotions().get(j).getEndDate());
                            listOfEventPromotionsModels.setEndTime(eventList.get(i).getListOfEventPromotions().get(j).getEndTime());
                            listOfEventPromotionsModels.setEventImage1(eventList.get(i).getListOfEventPromotions().get(j).getEventImage1());
                            listOfEventPromotionsModels.setEventImage2(eventList.get(i).getListOfEventPromotions().get(j).getEventImage2());
                            listOfEventPromotionsModels.setEventImage2(eventList.get(i).getListOfEventPromotions().get(j).getEventImage2());
                            listOfEventPromotionsModels.setEventImageBig1(eventList.get(i).getListOfEventPromotions().get(j).getEventImageBig1());
                            listOfEventPromotionsModels.setEventImageBig2(eventList.get(i).getListOfEventPromotions().get(j).getEventImageBig2());
                            listOfEventPromotionsModels.setGroupName(eventList.get(i).getListOfEventPromotions().get(j).getGroupName());
                            StartDateFormatModel startDate = eventList.get(i).getListOfEventPromotions().get(j).getStartDateFormat();
                            startDate.setDays(startDate.getDays());
                            startDate.setDayOfMonth(startDate.getDayOfMonth());
                            startDate.setDayOfWeek(startDate.getDayOfWeek());
                            startDate.setDayOfWeekLong(startDate.getDayOfWeekLong());
                            startDate.setMonth(startDate.getMonth());
                            startDate.setMonthText(startDate.getMonthText());
                            startDate.setMonthTextLong(startDate.getMonthTextLong());
                            startDate.setYear(startDate.getYear());
                            startDate.setTimeText(startDate.getTimeText());
                            startDate.setGroupName(startDate.getGroupName());
                            listOfEventPromotionsModels.setStartDateFormat(startDate);
                            arrEventProm.add(listOfEventPromotionsModels);
                        }
                    }
                }

                // Runs inside getEventPromotionList itself, which is why initWidget must create
                // mAdapter before calling it.
                mAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showpDialog() {
        // The check keeps a second call from showing the dialog again while it is already visible.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        // The check lets both Volley listeners call this without first testing whether the dialog
        // is up.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Saves data to a file in the app's private storage, using the platform's default charset.
     * MODE_PRIVATE replaces any earlier content, so the file holds only the most recent response
     * saved. I/O errors are logged and not passed on, so the caller carries on as if the save had
     * worked.
     */
    private void writeToFile(String data, String filename) {
        try {
            OutputStreamWriter outputStreamWriter = null;
            try {
                outputStreamWriter = new OutputStreamWriter(openFileOutput(filename, MODE_PRIVATE));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            outputStreamWriter.write(data);
            // close flushes the writer's buffer; without it, buffered text might never reach the
            // file.
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }


    /**
     * Returns the whole file as one string, or an empty string when the file is missing or cannot
     * be read. Both kinds of failure are only logged.
     */
    private String readFromFile(String fileName) {

        String ret = "";

        try {
            InputStream inputStream = getApplicationContext().openFileInput(fileName);
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                // readLine drops line breaks, so the lines are joined with nothing between them.
                // The saved JSON survives this, because valid JSON only has line breaks between
                // tokens, never inside strings, and adjacent tokens are always separated by
                // punctuation.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
                Log.i("read from file ", ret);
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        return ret;
    }
}
