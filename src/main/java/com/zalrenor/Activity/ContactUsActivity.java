/*
 * Fetches the club's contact record from /ContactUs and shows it in one list through
 * ContactUsAdapter. The response's Payload object fills a single ContactUsModel, and its
 * OtherContacts array fills otherList, which is both attached to that model and handed to the
 * adapter alongside it. Nothing is shown until the server answers; with no network the shared post
 * only shows its toast, and a response that fails to parse leaves the list empty.
 */
package com.zalrenor.Activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.zalrenor.Adapters.ContactUsAdapter;
import com.zalrenor.Models.ContactUsModel;
import com.zalrenor.Models.OtherContactsModel;
import com.zalrenor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The club's contact details and opening hours, then its other contacts.
 */
public class ContactUsActivity extends ToolbarActivity {
    /**
     * Holds at most one entry after each response: the contact record built from Payload.
     */
    ArrayList<ContactUsModel> contactList = new ArrayList<>();
    /**
     * The same list object is stored in the contact model and passed to the adapter, so both see
     * the same rows.
     */
    ArrayList<OtherContactsModel> otherList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.layout.more_activity, "CONTACT US");

        post("/ContactUs", new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Every getString below throws JSONException on a missing key, which aborts
                    // the whole fill so nothing is shown.
                    JSONObject obj = new JSONObject(response).getJSONObject("Payload");
                    // Cleared first so that a repeated response replaces the rows instead of
                    // appending to them.
                    contactList.clear();
                    otherList.clear();

                    ContactUsModel contact = new ContactUsModel();
                    contact.setContactID(obj.getString("ContactID"));
                    contact.setBanner(obj.getString("Banner"));
                    contact.setContactHeader(obj.getString("ContactHeader"));
                    contact.setAddress(obj.getString("Address"));
                    contact.setPhone(obj.getString("Phone"));
                    contact.setEmail(obj.getString("Email"));
                    contact.setOpeningHourHeader(obj.getString("OpeningHourHeader"));
                    contact.setOpeningHourText(obj.getString("OpeningHourText"));
                    contact.setCallUsNow(obj.getString("CallUsNow"));
                    contact.setOpeningHourHeader2(obj.getString("OpeningHourHeader2"));
                    contact.setOpeningHourText2(obj.getString("OpeningHourText2"));
                    contact.setCallUsToBook(obj.getString("CallUsToBook"));
                    contact.setEmailUsNow(obj.getString("EmailUsNow"));
                    contact.setLatitude(obj.getString("Latitude"));
                    contact.setLongitude(obj.getString("Longitude"));
                    contact.setStatus(obj.getString("Status"));
                    contact.setCompanyID(obj.getString("CompanyID"));

                    // An empty OtherContacts array still shows the main contact, just with no
                    // other-contact rows.
                    JSONArray jsonArray_other = obj.getJSONArray("OtherContacts");
                    for (int i = 0; i < jsonArray_other.length(); i++) {
                        JSONObject object = jsonArray_other.getJSONObject(i);
                        OtherContactsModel other = new OtherContactsModel();
                        other.setID(object.getString("ID"));
                        other.setName(object.getString("Name"));
                        other.setPost(object.getString("Post"));
                        other.setPhone(object.getString("Phone"));
                        other.setEmail(object.getString("Email"));
                        other.setStatus(object.getString("Status"));
                        other.setCompanyID(object.getString("CompanyID"));
                        otherList.add(other);
                    }
                    contact.setOtherContacts(otherList);
                    contactList.add(contact);

                    // The adapter is built only after every key has parsed, so a partial record
                    // never reaches the screen.
                    showList(R.id.recycler_view, new ContactUsAdapter(contactList, otherList, ContactUsActivity.this));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
