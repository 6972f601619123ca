/*
 * Builds a contact page as a list with a header, one row per other contact, and a footer.
 * getItemCount is the other-contact count plus two; getItemViewType marks position 0 as the header
 * and the last position as the footer, and contact rows read otherData at position minus one. The
 * header shows the banner and HTML details from the first contactUsData entry and has a button
 * that opens the dialer with that entry's call number. The footer button offers to send an email
 * to that entry's address through an app chooser. Both buttons read element 0 of contactUsData at
 * the moment they are tapped.
 */
package com.zalrenor.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrenor.Models.ContactUsModel;
import com.zalrenor.Models.OtherContactsModel;
import com.zalrenor.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ContactUsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context cntx;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder treats any type other than
     * header and footer as a contact row.
     */
    private final int VIEW_HEADER = 1;
    private final int VIEW_ITEM = 2;
    private final int VIEW_FOTER = 3;
    /**
     * Element 0 supplies the header, the dial number and the email address; later elements are not
     * read.
     */
    List<ContactUsModel> contactUsData;
    List<OtherContactsModel> otherData;


    public ContactUsAdapter(ArrayList<ContactUsModel> contactUsData, ArrayList<OtherContactsModel> otherData, Context cntx) {
        this.cntx = cntx;
        this.contactUsData = contactUsData;
        this.otherData = otherData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_contact_us, parent, false));
        } else if (viewType == VIEW_FOTER) {
            return new FoterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.foter_contact_us, parent, false));
        } else
            return new ContactUsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_contact_us_other_contacts, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactUsViewHolder) {

            // With three other contacts getItemCount is 5: position 0 is the header, positions 1
            // to 3 read indices 0 to 2, and position 4 is the footer.
            OtherContactsModel otherRsl = this.otherData.get(position - 1);
            ((ContactUsViewHolder) holder).txtOthercontactsName.setText(otherRsl.getName());
            // An empty phone hides its view; a present phone makes it visible again, because a
            // recycled row may still be hidden from an earlier contact.
            if(otherRsl.getPhone().isEmpty()){
                ((ContactUsViewHolder) holder).txtOthercontactsPhone.setVisibility(View.GONE);
            } else {
                ((ContactUsViewHolder) holder).txtOthercontactsPhone.setVisibility(View.VISIBLE);
                ((ContactUsViewHolder) holder).txtOthercontactsPhone.setText(otherRsl.getPhone());
            }
            ((ContactUsViewHolder) holder).txtOthercontactsEmail.setText(otherRsl.getEmail());
            // An empty post clears the text, so a recycled row keeps no earlier contact's post.
            if (!otherRsl.getPost().isEmpty()) {
                ((ContactUsViewHolder) holder).txtOthercontactPost.setText(" (" + otherRsl.getPost() + ")");
            } else {
                ((ContactUsViewHolder) holder).txtOthercontactPost.setText("");
            }

        } else if (holder instanceof HeaderViewHolder) {
            // With no contact data the header keeps what the layout inflated.
            if (!contactUsData.isEmpty()) {
                // A null or empty banner skips image loading, but the text fields below are still
                // filled.
                if (contactUsData.get(0).getBanner() != null && !contactUsData.get(0).getBanner().equals("")) {


                    // The first load uses NetworkPolicy.OFFLINE, so Picasso skips the network; if
                    // that fails, onError reloads the same banner with the network allowed and the
                    // top bar drawable as placeholder and error image.
                    Picasso.with(cntx).load(Uri.parse(contactUsData.get(0).getBanner())).networkPolicy(NetworkPolicy.OFFLINE).into(((HeaderViewHolder) holder).imgHeader, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {

                            Picasso.with(cntx)
                                    .load(Uri.parse(contactUsData.get(0).getBanner()))
                                    .placeholder(R.drawable.top_bar_image).error(R.drawable.top_bar_image)
                                    .into(((HeaderViewHolder) holder).imgHeader);
                        }
                    });

                }

                ((HeaderViewHolder) holder).txtHeader.setText(Html.fromHtml(contactUsData.get(0).getContactHeader()));
                ((HeaderViewHolder) holder).txtAddress.setText(Html.fromHtml(contactUsData.get(0).getAddress()));
                ((HeaderViewHolder) holder).txtPhone.setText(Html.fromHtml(contactUsData.get(0).getPhone()));
                ((HeaderViewHolder) holder).txtEmail.setText(Html.fromHtml(contactUsData.get(0).getEmail()));
                ((HeaderViewHolder) holder).txtHeaderClubOpeningHours.setText(Html.fromHtml(contactUsData.get(0).getOpeningHourHeader()));
                ((HeaderViewHolder) holder).txtOpeningHours.setText(Html.fromHtml(contactUsData.get(0).getOpeningHourText()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One slot for the header and one for the footer, so with no other contacts the count is
        // 2.
        return otherData.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return VIEW_HEADER;
        if (isPositionFoter(position))
            return VIEW_FOTER;
        return VIEW_ITEM;
    }

    private boolean isPositionFoter(int position) {
        // Because this depends on getItemCount, the footer stays last as otherData changes: with
        // an empty otherData position 0 is the header and position 1 the footer.
        return position == getItemCount() - 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHeader;
        TextView txtHeader, txtAddress, txtPhone, txtEmail, txtHeaderClubOpeningHours, txtOpeningHours,txtHeaderOtherContacts;
        Button btnCallUsNow;

        public HeaderViewHolder(View v) {
            super(v);
            imgHeader = (ImageView) v.findViewById(R.id.imgHeader);
            txtHeader = (TextView) v.findViewById(R.id.txtHeader);
            txtAddress = (TextView) v.findViewById(R.id.txtAddress);
            txtPhone = (TextView) v.findViewById(R.id.txtPhone);
            txtEmail = (TextView) v.findViewById(R.id.txtEmail);
            txtHeaderClubOpeningHours = (TextView) v.findViewById(R.id.txtHeaderClubOpeningHours);
            txtOpeningHours = (TextView) v.findViewById(R.id.txtOpeningHours);
            txtHeaderOtherContacts = (TextView) v.findViewById(R.id.txtHeaderOtherContacts);
            btnCallUsNow = (Button) v.findViewById(R.id.btnCallUsNow);

            btnCallUsNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // The stored number is prefixed with the tel: scheme to form the dial URI.
                    callIntent.setData(Uri.parse("tel:" + contactUsData.get(0).getCallUsNow()));

                    // ACTION_DIAL only opens the dialer with the number, which needs no permission.
                    cntx.startActivity(callIntent);
                }
            });
        }
    }

    public class ContactUsViewHolder extends RecyclerView.ViewHolder {
        public TextView txtOthercontactsName, txtOthercontactsPhone, txtOthercontactsEmail, txtOthercontactPost;


        public ContactUsViewHolder(View view) {
            super(view);
            txtOthercontactsName = (TextView) view.findViewById(R.id.txtOthercontactsName);
            txtOthercontactsPhone = (TextView) view.findViewById(R.id.txtOthercontactsPhone);
            txtOthercontactsEmail = (TextView) view.findViewById(R.id.txtOthercontactsEmail);
            txtOthercontactPost = (TextView) view.findViewById(R.id.txtOthercontactPost);

        }
    }

    class FoterViewHolder extends RecyclerView.ViewHolder {
        Button btnEmailUsNow;

        public FoterViewHolder(View v) {
            super(v);
            btnEmailUsNow = (Button) v.findViewById(R.id.btnEmailUsNow);

            btnEmailUsNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // ACTION_SEND with type message/rfc822 limits the chooser to apps that handle
                    // email messages, and EXTRA_EMAIL takes the recipients as a String array.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactUsData.get(0).getEmailUsNow()});
                    // Subject and body start empty for the user to fill in.
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    // If no activity can take the intent, startActivity throws
                    // ActivityNotFoundException and a short toast is shown.
                    try {
                        cntx.startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(cntx, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }


}
