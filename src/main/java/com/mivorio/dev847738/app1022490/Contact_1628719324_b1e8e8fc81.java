/*
 * Builds a contact screen from string resources. onCreate reads each field (title, up to four
 * phones, email, website, address, description), treats an empty string as absent, and reveals
 * only the rows, separators and click handlers for fields that are present. Row taps pass the
 * field value to IntentUtils helpers. The options menu builds an ACTION_INSERT intent for the
 * contacts app from the same resources, using nextPhoneKey, nextPhoneTypeKey and
 * phoneTypeFromLabel to map up to three numbers onto the insert extras. onToolbarSwatchReady tints
 * the row icons once a toolbar color arrives, and AdLoader fills the ad container both at creation
 * and on a delayed load.
 */
package com.mivorio.dev847738.app1022490;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Contact_1628719324_b1e8e8fc81 extends MivorioActivity {
    /**
     * Static, so one checker is shared by every instance of this activity for as long as the class
     * is loaded.
     */
    private static MivorioActivity.ParentChecker parentChecker = new MivorioActivity.ParentChecker();

    @Override
    protected boolean isParentReachable() {
        // Reachability is delegated to the shared checker, passing this activity and the fixed key
        // "material".
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        // The candidate parent activities come from the activity_000_classes array resource, so
        // changing them means editing that resource, not this code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Contact";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        // Uses the same title resource that onCreate passes to setToolbarTitle, so analytics and
        // the toolbar always agree.
        return getString(R.string.Contact_1628719324_b1e8e8fc81_activity_title);
    }

    /**
     * -1 means not loaded yet; onCreate fills it from AdConfig only while it still holds that
     * value.
     */
    int themeIndex = -1;
    private int savedIndex = -1;

	@Override
	protected void setContentView() 
	{
		// The layout must hold every row, icon and separator id looked up below. Each lookup is
		// null-checked, so a layout that lacks one simply skips that part.
		setContentView(R.layout.contact_us_main);
	}

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (themeIndex == -1) {
            themeIndex = AdConfig.getThemeIndex(this);
        }

        setToolbarTitle(R.string.Contact_1628719324_b1e8e8fc81_activity_title);

        //---for information fields---
        final String title = getString(R.string.Contact_1628719324_b1e8e8fc81_title);
        // The same empty-string test is used for every field below. Code here only ever sets views
        // VISIBLE and never hides them, so a blank resource leaves its view as the layout defines
        // it.
        boolean hasTitle = !title.equals("");
        if (hasTitle) {
            TextView titleTextView = findViewById(R.id.title);
            if (titleTextView != null) {
                titleTextView.setText(title);
                titleTextView.setVisibility(View.VISIBLE);
            }
        }
        
        // All fields are read up front because later sections depend on which other fields exist,
        // for example to choose separators and which phone row carries the icon.
        final String phone1 = getString(R.string.Contact_1628719324_b1e8e8fc81_phone1);
        boolean hasPhone1 = !phone1.equals("");
        final String phone2 = getString(R.string.Contact_1628719324_b1e8e8fc81_phone2);
        boolean hasPhone2 = !phone2.equals("");
        final String phone3 = getString(R.string.Contact_1628719324_b1e8e8fc81_phone3);
        boolean hasPhone3 = !phone3.equals("");
        final String phone4 = getString(R.string.Contact_1628719324_b1e8e8fc81_phone4);
        boolean hasPhone4 = !phone4.equals("");
        final String email = getString(R.string.Contact_1628719324_b1e8e8fc81_email);
        boolean hasEmail = !email.equals("");
        final String website = getString(R.string.Contact_1628719324_b1e8e8fc81_website_url);
        boolean hasWebsite = !website.equals("");
        final String addressText = getString(R.string.Contact_1628719324_b1e8e8fc81_address_text);
        boolean hasAddress = !addressText.equals("");
        String description = getString(R.string.Contact_1628719324_b1e8e8fc81_description);
        boolean hasDescription = !description.equals("");
        
        //---for each potential visual element that is available, enable the needed visual elements---
        if (hasPhone1) {
            RelativeLayout phone1Layout = findViewById(R.id.phone1Layout);
            TextView phone1TextView = findViewById(R.id.phone1);
            TextView phone1LabelTextView = findViewById(R.id.phone1Label);
            // The whole phone1 block hinges on the row container: if it is missing, no text or
            // label is set and no click handler is attached, even when the text views exist.
            if (phone1Layout != null) {
                phone1Layout.setVisibility(View.VISIBLE);
                if (phone1TextView != null)
                    phone1TextView.setText(phone1);
                String phoneLabel = getString(R.string.Contact_1628719324_b1e8e8fc81_phone1_label);
                if (phone1LabelTextView != null)
                    phone1LabelTextView.setText(phoneLabel);
                // phone1 is final so the anonymous listener can capture it; a tap anywhere on the
                // row passes that number to IntentUtils.dialPhone. Nothing is caught around this
                // call, unlike the website row.
                phone1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        IntentUtils.dialPhone(Contact_1628719324_b1e8e8fc81.this, phone1);
                    }
                });
            }
        }
        
        if (hasPhone2) {
            RelativeLayout phone2Layout = findViewById(R.id.phone2Layout);
            TextView phone2TextView = findViewById(R.id.phone2);
            TextView phone2LabelTextView = findViewById(R.id.phone2Label);
            ImageView phone2IconImageView = findViewById(R.id.phone2Icon);
            if (phone2Layout != null) {
                phone2Layout.setVisibility(View.VISIBLE);
                if (phone2TextView != null)
                    phone2TextView.setText(phone2);
                String phoneLabel = getString(R.string.Contact_1628719324_b1e8e8fc81_phone2_label);
                if (phone2LabelTextView != null)
                    phone2LabelTextView.setText(phoneLabel);
                if (phone2IconImageView != null) {
                    // Rows 2 to 4 show their icon only when no earlier phone is set, so just the
                    // topmost of them carries one. Example: phone1 blank, phones 2 and 3 set:
                    // phone2's icon is shown, and phone3's is left alone because hasPhone2 is
                    // true. Phone1's icon is never touched here.
                    if (!hasPhone1) {
                        phone2IconImageView.setVisibility(View.VISIBLE);
                    }
                }
                phone2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        IntentUtils.dialPhone(Contact_1628719324_b1e8e8fc81.this, phone2);
                    }
                });
            }
        }
        
        if (hasPhone3) {
            RelativeLayout phone3Layout = findViewById(R.id.phone3Layout);
            TextView phone3TextView = findViewById(R.id.phone3);
            TextView phone3LabelTextView = findViewById(R.id.phone3Label);
            ImageView phone3IconImageView = findViewById(R.id.phone3Icon);
            if (phone3Layout != null) {
                phone3Layout.setVisibility(View.VISIBLE);
                if (phone3TextView != null)
                    phone3TextView.setText(phone3);
                String phoneLabel = getString(R.string.Contact_1628719324_b1e8e8fc81_phone3_label);
                if (phone3LabelTextView != null)
                    phone3LabelTextView.setText(phoneLabel);
                if (phone3IconImageView != null) {
                    // Same rule as phone2, widened to both earlier phones.
                    if (!hasPhone1 && !hasPhone2) {
                        phone3IconImageView.setVisibility(View.VISIBLE);
                    }
                }
                phone3Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        IntentUtils.dialPhone(Contact_1628719324_b1e8e8fc81.this, phone3);
                    }
                });
            }
        }
        
        if (hasPhone4) {
            RelativeLayout phone4Layout = findViewById(R.id.phone4Layout);
            TextView phone4TextView = findViewById(R.id.phone4);
            TextView phone4LabelTextView = findViewById(R.id.phone4Label);
            ImageView phone4IconImageView = findViewById(R.id.phone4Icon);
            if (phone4Layout != null) {
                phone4Layout.setVisibility(View.VISIBLE);
                if (phone4TextView != null)
                    phone4TextView.setText(phone4);
                String phoneLabel = getString(R.string.Contact_1628719324_b1e8e8fc81_phone4_label);
                if (phone4LabelTextView != null)
                    phone4LabelTextView.setText(phoneLabel);
                if (phone4IconImageView != null) {
                    // Shown only when phones 1 to 3 are all blank, which makes phone4 the only
                    // number.
                    if (!hasPhone1 && !hasPhone2 && !hasPhone3) {
                        phone4IconImageView.setVisibility(View.VISIBLE);
                    }
                }
                phone4Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        IntentUtils.dialPhone(Contact_1628719324_b1e8e8fc81.this, phone4);
                    }
                });
            }
        }
        
        // This separator divides the phone group from the rows below it, so it needs at least one
        // phone and at least one of email, website or address. With only phones, or with no
        // phones, it stays as the layout has it.
        if ((hasPhone1 || hasPhone2 || hasPhone3 || hasPhone4) && (hasEmail || hasWebsite || hasAddress)) {
            View phoneSeparator = findViewById(R.id.phoneSeparator);
            if (phoneSeparator != null) {
                phoneSeparator.setVisibility(View.VISIBLE);
            }
        }

        if (hasEmail) {
            RelativeLayout emailLayout = findViewById(R.id.emailLayout);
            TextView emailTextView = findViewById(R.id.email);
            if (emailLayout != null) {
                emailLayout.setVisibility(View.VISIBLE);
                if (emailTextView != null)
                    emailTextView.setText(email);
                emailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Passes the email address, with empty strings for the two remaining
                        // arguments.
                        IntentUtils.sendEmail(Contact_1628719324_b1e8e8fc81.this, email, "", "");
                    }
                });
                // Each separator sits after its own row and appears only when some row follows it.
                // Example: email plus address shows the email separator, while email alone does
                // not.
                if (hasWebsite || hasAddress) {
                    View emailSeparator = findViewById(R.id.emailSeparator);
                    if (emailSeparator != null) {
                        emailSeparator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        
        if (hasWebsite) {
            RelativeLayout websiteLayout = findViewById(R.id.websiteLayout);
            TextView websiteTextView = findViewById(R.id.website);
            if (websiteLayout != null) {
                websiteLayout.setVisibility(View.VISIBLE);
                if (websiteTextView != null)
                    websiteTextView.setText(website);
                websiteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // If openUrl throws ActivityNotFoundException, it is caught here and
                        // reported with a short toast instead of ending the activity.
                        try {
                            IntentUtils.openUrl(Contact_1628719324_b1e8e8fc81.this, website);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Contact_1628719324_b1e8e8fc81.this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Only the address row can follow the website row, so only hasAddress matters
                // here.
                if (hasAddress) {
                    View websiteSeparator = findViewById(R.id.websiteSeparator);
                    if (websiteSeparator != null) {
                        websiteSeparator.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        
        if (hasAddress) {
            RelativeLayout addressLayout = findViewById(R.id.addressLayout);
            TextView addressTextView = findViewById(R.id.addressText);
            if (addressLayout != null) {
                addressLayout.setVisibility(View.VISIBLE);
                if (addressTextView != null)
                    addressTextView.setText(Html.fromHtml(addressText));
                // Read once while the row is set up. A non-empty value makes a tap use the
                // coordinates instead of the address text.
                final String coordinates = getString(R.string.Contact_1628719324_b1e8e8fc81_address_coordinates);
                addressLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        String label = title;
                        if (label.equals(""))    //without a title, use the plain address text as the map label
                            label = Html.fromHtml(addressText).toString();

                        // Coordinates win whenever both they and the address are set; in both
                        // branches the label is the title, or the plain address when the title is
                        // blank.
                        if (!coordinates.equals(""))
                            IntentUtils.showCoordinatesOnMap(Contact_1628719324_b1e8e8fc81.this, coordinates, label);
                        else
                            IntentUtils.showAddressOnMap(Contact_1628719324_b1e8e8fc81.this, Html.fromHtml(addressText).toString(), label);
                    }
                });
            }
        }
        
        if (hasDescription) {
            TextView descriptionTextView = findViewById(R.id.description);
            View descriptionSeparator = findViewById(R.id.descriptionSeparator);
            // The description separator appears only if some contact row sits above it, so a
            // description on its own shows no separator.
            if ((hasPhone1 || hasPhone2 || hasPhone3 || hasPhone4 || hasEmail || hasWebsite || hasAddress) && descriptionSeparator != null) {
                descriptionSeparator.setVisibility(View.VISIBLE);
            }
            if (descriptionTextView != null) {
                descriptionTextView.setVisibility(View.VISIBLE);
                // The description is rendered as HTML, like the address.
                descriptionTextView.setText(Html.fromHtml(description));
            }
        }
        
        // Runs after every row is set up; onDelayedAdLoad repeats the same call on the same
        // container.
        AdLoader.load(this, findViewById(R.id.contentAdLayout));
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    protected boolean getHandleCustomWindowColor()
    {
        return false;
    }

    @Override
    protected void onToolbarSwatchReady(int titleTextColor, int statusBarColor)
    {

        // A color of 0 (fully transparent ARGB) means no color here, and the icons keep their own
        // colors. Otherwise every icon found in the layout is tinted, hidden ones included, so the
        // color does not depend on which rows onCreate revealed.
        if (titleTextColor != 0) {
            ImageView phone1Icon = findViewById(R.id.phone1Icon);
            if (phone1Icon != null) {
                if (titleTextColor != 0) {
                    // SRC_IN keeps each icon's shape (its alpha) and replaces its colors with the
                    // toolbar title color.
                    phone1Icon.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_IN);
                }
            }
            ImageView phone2Icon = findViewById(R.id.phone2Icon);
            if (phone2Icon != null) {
                if (titleTextColor != 0) {
                    phone2Icon.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_IN);
                }
            }
            ImageView phone3Icon = findViewById(R.id.phone3Icon);
            if (phone3Icon != null) {
                if (titleTextColor != 0) {
                    phone3Icon.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_IN);
                }
            }
            ImageView phone4Icon = findViewById(R.id.phone4Icon);
            if (phone4Icon != null) {
                if (titleTextColor != 0) {
                    phone4Icon.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_IN);
                }
            }
            ImageView emailIcon = findViewById(R.id.emailIcon);
            if (emailIcon != null) {
                if (titleTextColor != 0) {
                    emailIcon.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_IN);
                }
            }
            ImageView websiteIcon = findViewById(R.id.websiteIcon);
            if (websiteIcon != null) {
                if (titleTextColor != 0) {
                    websiteIcon.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_IN);
                }
            }
            ImageView addressIcon = findViewById(R.id.addressIcon);
            if (addressIcon != null) {
                if (titleTextColor != 0) {
                    addressIcon.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    @Override
    protected boolean isToolbarEnabled()
    {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.contact_us_options_menu, menu);

        // The add-contact item is stored in a field. Returning the base class result leaves to it
        // whether the menu is shown.
        addContactItem = menu.findItem(R.id.add_contact);
        
        return super.onCreateOptionsMenu(menu);
    }

    private MenuItem addContactItem;
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.add_contact:

                // Both keys start empty. Each filled phone advances them one slot through
                // nextPhoneKey and nextPhoneTypeKey, so numbers fill PHONE, SECONDARY_PHONE and
                // TERTIARY_PHONE in order, with blanks skipped. Example: only phones 1 and 3 set:
                // phone1 goes to PHONE with PHONE_TYPE, and phone3 to SECONDARY_PHONE with
                // SECONDARY_PHONE_TYPE.
                String phoneKey = "";
                String phoneTypeKey = "";
                // ACTION_INSERT on the contacts URI asks a contacts app to start a new contact
                // prefilled from the extras added below.
                Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                // The name is taken from the activity title resource, not the on-screen title
                // field, and goes into both the name and the company extras.
                String title = getString(R.string.Contact_1628719324_b1e8e8fc81_activity_title);
                if (!title.equals("")) {
                    intent.putExtra(ContactsContract.Intents.Insert.NAME, title);
                    intent.putExtra(ContactsContract.Intents.Insert.COMPANY, title);
                }
                String phoneText = "";
                String label = "";
                // phoneCount counts only phones 1 to 3, so it is at most 3 when the guard before
                // phone4 checks it.
                int phoneCount = 0;
                phoneText = getString(R.string.Contact_1628719324_b1e8e8fc81_phone1);
                if (!phoneText.equals("")) {
                    label = getString(R.string.Contact_1628719324_b1e8e8fc81_phone1_label);
                    phoneKey = nextPhoneKey(phoneKey);
                    phoneTypeKey = nextPhoneTypeKey(phoneTypeKey);
                    intent.putExtra(phoneKey, phoneText);
                    // A recognised label gives an int type. Otherwise the label text itself goes
                    // under the same type key, which the insert intent accepts as a custom label.
                    int phoneType = phoneTypeFromLabel(label);
                    if (phoneType != 0)
                        intent.putExtra(phoneTypeKey, phoneType);
                    else
                        intent.putExtra(phoneTypeKey, label);
                    phoneCount++;
                }
                phoneText = getString(R.string.Contact_1628719324_b1e8e8fc81_phone2);
                if (!phoneText.equals("")) {
                    label = getString(R.string.Contact_1628719324_b1e8e8fc81_phone2_label);
                    phoneKey = nextPhoneKey(phoneKey);
                    phoneTypeKey = nextPhoneTypeKey(phoneTypeKey);
                    intent.putExtra(phoneKey, phoneText);
                    int phoneType = phoneTypeFromLabel(label);
                    if (phoneType != 0)
                        intent.putExtra(phoneTypeKey, phoneType);
                    else
                        intent.putExtra(phoneTypeKey, label);
                    phoneCount++;
                }
                phoneText = getString(R.string.Contact_1628719324_b1e8e8fc81_phone3);
                if (!phoneText.equals("")) {
                    label = getString(R.string.Contact_1628719324_b1e8e8fc81_phone3_label);
                    phoneKey = nextPhoneKey(phoneKey);
                    phoneTypeKey = nextPhoneTypeKey(phoneTypeKey);
                    intent.putExtra(phoneKey, phoneText);
                    int phoneType = phoneTypeFromLabel(label);
                    if (phoneType != 0)
                        intent.putExtra(phoneTypeKey, phoneType);
                    else
                        intent.putExtra(phoneTypeKey, label);
                    phoneCount++;
                }
                // Phone4 is added only when a slot is still free. With phones 1, 3 and 4 set,
                // phoneCount is 2 and phone4 fills the tertiary slot. With all four set, phone4 is
                // left out of the contact.
                if (phoneCount < 3) {
                    phoneText = getString(R.string.Contact_1628719324_b1e8e8fc81_phone4);
                    if (!phoneText.equals("")) {
                        label = getString(R.string.Contact_1628719324_b1e8e8fc81_phone4_label);
                        phoneKey = nextPhoneKey(phoneKey);
                        phoneTypeKey = nextPhoneTypeKey(phoneTypeKey);
                        intent.putExtra(phoneKey, phoneText);
                        int phoneType = phoneTypeFromLabel(label);
                        if (phoneType != 0)
                            intent.putExtra(phoneTypeKey, phoneType);
                        else
                            intent.putExtra(phoneTypeKey, label);
                    }
                }
                String emailText = getString(R.string.Contact_1628719324_b1e8e8fc81_email);
                if (!emailText.equals("")) {
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, emailText);
                    // Email and postal address are always filed as work entries.
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                }            
                String addressText = getString(R.string.Contact_1628719324_b1e8e8fc81_address_text);
                if (!addressText.equals("")) {
                    // The postal extra gets the address as plain text, with its HTML markup parsed
                    // away.
                    intent.putExtra(ContactsContract.Intents.Insert.POSTAL, Html.fromHtml(addressText).toString());
                    intent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
                }

                try {
                    // If no app handles the insert, the user sees a toast. true is returned either
                    // way, so the item always counts as handled.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, R.string.contacts_app_not_available, Toast.LENGTH_SHORT).show();
                }
                
                return true;

            default:
                // Every other item, such as any added by the base class, is left to the base
                // implementation.
                return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
    public void onDelayedAdLoad() {
        // The base class handles the delayed load first; then the ad is loaded into the same
        // container that onCreate used.
        super.onDelayedAdLoad();
        AdLoader.load(this, findViewById(R.id.contentAdLayout));
    }

    /**
     * Steps through the phone extra keys: "" becomes PHONE, then SECONDARY_PHONE, then
     * TERTIARY_PHONE. After that it stays on TERTIARY_PHONE, so a fourth call would overwrite the
     * third number. The phoneCount guard keeps the caller below that.
     */
    private static String nextPhoneKey(String key) {
        if (key.equals("")) {
            key = ContactsContract.Intents.Insert.PHONE;
        } else if (key.equals(ContactsContract.Intents.Insert.PHONE)) {
            key = ContactsContract.Intents.Insert.SECONDARY_PHONE;
        } else if (key.equals(ContactsContract.Intents.Insert.SECONDARY_PHONE)) {
            key = ContactsContract.Intents.Insert.TERTIARY_PHONE;
        } else {
            key = ContactsContract.Intents.Insert.TERTIARY_PHONE;
        }
        return key;
    }
    
    /**
     * Mirrors nextPhoneKey over the type keys. Both are advanced together in
     * onOptionsItemSelected, so each number and its type share a slot; past the third slot it also
     * stays on TERTIARY_PHONE_TYPE.
     */
    private static String nextPhoneTypeKey(String key) {
        if (key.equals("")) {
            key = ContactsContract.Intents.Insert.PHONE_TYPE;
        } else if (key.equals(ContactsContract.Intents.Insert.PHONE_TYPE)) {
            key = ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE;
        } else if (key.equals(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE)) {
            key = ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE;
        } else {
            key = ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE;
        }
        return key;
    }

    /**
     * Compares the label with the app's label resources in the order work, home, mobile, fax, and
     * the first match wins. The fax label maps to TYPE_FAX_WORK, not a home fax.
     */
    private int phoneTypeFromLabel(String label) {
        if (label.equals(getString(R.string.contact_us_phone_label_work))) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }
        if (label.equals(getString(R.string.contact_us_phone_label_home))) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        }
        if (label.equals(getString(R.string.contact_us_phone_label_mobile))) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        }
        if (label.equals(getString(R.string.contact_us_phone_label_fax))) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
        }
        // A blank label is filed as a work number.
        if (label.equals("")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        }

        // 0 means no match here; the caller then stores the label text itself as the type.
        return 0;
    }
}
