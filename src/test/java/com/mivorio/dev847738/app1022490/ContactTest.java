/*
 * Robolectric tests of the contact screen. Each test sets up a fresh activity, either the real one
 * or PartialContact, whose resources blank some strings through EditedStrings. The tests then
 * check which rows, icons and separators show, what each tap starts, and which toasts appear where
 * nothing answers. They also check what the add-contact menu item puts into the contact editor's
 * insert intent. Started intents are read back in order from the activity's shadow.
 */
package com.mivorio.dev847738.app1022490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Intents.Insert;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest
{
	/** The Contact page built with only phones 2 and 4, and no title. */
	public static class PartialContact extends Contact_1628719324_b1e8e8fc81
	{
		/**
		 * Built on the first call and then reused, so every lookup in one activity sees the same
		 * edited strings.
		 */
		private Resources resources;

		@Override
		public Resources getResources()
		{
			if (resources == null)
			{
				// An empty string counts as unset. This blanks the title, phones 1 and 3, email,
				// website and address, and leaves phones 2 and 4 and the description.
				resources = new EditedStrings()
						.set(R.string.Contact_1628719324_b1e8e8fc81_title, "")
						.set(R.string.Contact_1628719324_b1e8e8fc81_phone1, "")
						.set(R.string.Contact_1628719324_b1e8e8fc81_phone3, "")
						.set(R.string.Contact_1628719324_b1e8e8fc81_email, "")
						.set(R.string.Contact_1628719324_b1e8e8fc81_website_url, "")
						.set(R.string.Contact_1628719324_b1e8e8fc81_address_text, "")
						.over(super.getResources());
			}
			return resources;
		}
	}

	@Test
	public void everyFieldShowsWithItsSeparatorsAndTintedIcons()
	{
		// setupActivity takes the activity through create, start and resume, so the views are
		// filled before the assertions run.
		Contact_1628719324_b1e8e8fc81 contact = Robolectric.setupActivity(Contact_1628719324_b1e8e8fc81.class);

		// The title from resources is "Sample Studio", which differs from the toolbar title
		// "Contact" that toolbarTitle looks for.
		assertText(contact, R.id.title, "Sample Studio");
		assertText(contact, R.id.phone1, "+1 555 0100");
		assertText(contact, R.id.phone1Label, "Work");
		assertText(contact, R.id.phone4, "+1 555 0103");
		assertText(contact, R.id.phone4Label, "Reception");
		assertText(contact, R.id.email, "hello@sample-studio.example");
		assertText(contact, R.id.website, "https://sample-studio.example");
		assertText(contact, R.id.addressText, "Sample Studio\n1 Example Road\nSpringfield");
		assertText(contact, R.id.description, "Open Monday to Friday, 9:00 to 17:00.");
		// With every field set, all four separators show, and so does the icon of the first phone.
		for (int id : new int[] {R.id.phoneSeparator, R.id.emailSeparator, R.id.websiteSeparator, R.id.descriptionSeparator, R.id.phone1Icon})
		{
			assertEquals(View.VISIBLE, contact.findViewById(id).getVisibility());
		}
		// Only the first shown phone carries a visible icon. The others are INVISIBLE rather than
		// GONE, so they still take their space and the numbers stay aligned; in PartialContact
		// that icon moves to phone 2.
		for (int id : new int[] {R.id.phone2Icon, R.id.phone3Icon, R.id.phone4Icon})
		{
			assertEquals(View.INVISIBLE, contact.findViewById(id).getVisibility());
		}

		// The expected tint is the toolbar title's text colour drawn with SRC_IN, so the icons
		// follow the toolbar's title colour.
		PorterDuffColorFilter titleTint = new PorterDuffColorFilter(toolbarTitle(contact).getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
		// phone3Icon is checked even though it is invisible, so the tint is applied whatever the
		// visibility.
		for (int id : new int[] {R.id.phone1Icon, R.id.phone3Icon, R.id.emailIcon, R.id.websiteIcon, R.id.addressIcon})
		{
			assertEquals(titleTint, ((ImageView) contact.findViewById(id)).getColorFilter());
		}
	}

	@Test
	public void onlyTheFieldsThatAreSetShow()
	{
		PartialContact contact = Robolectric.setupActivity(PartialContact.class);

		// A blank field hides its whole row, not just its text.
		assertEquals(View.GONE, contact.findViewById(R.id.title).getVisibility());
		assertEquals(View.GONE, contact.findViewById(R.id.phone1Layout).getVisibility());
		assertEquals(View.GONE, contact.findViewById(R.id.phone3Layout).getVisibility());
		assertText(contact, R.id.phone2, "+1 555 0101");
		assertText(contact, R.id.phone4, "+1 555 0103");
		assertEquals(View.VISIBLE, contact.findViewById(R.id.phone2Icon).getVisibility());
		assertEquals(View.INVISIBLE, contact.findViewById(R.id.phone4Icon).getVisibility());
		// With email and website blank, the separator after the phones is gone, while the one
		// before the description still shows.
		assertEquals(View.GONE, contact.findViewById(R.id.phoneSeparator).getVisibility());
		assertEquals(View.GONE, contact.findViewById(R.id.emailLayout).getVisibility());
		assertEquals(View.VISIBLE, contact.findViewById(R.id.descriptionSeparator).getVisibility());
	}

	@Test
	public void tapsDialWriteOpenAndShowTheAddressOnAMap()
	{
		Contact_1628719324_b1e8e8fc81 contact = Robolectric.setupActivity(Contact_1628719324_b1e8e8fc81.class);

		// Phone 2 is tapped to show that each row dials its own number, not the first one.
		contact.findViewById(R.id.phone2Layout).performClick();
		Intent started = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, started.getAction());
		// Scheme and decoded scheme-specific part are compared, so the spaces in the number are
		// matched as written rather than percent-encoded.
		assertEquals("tel:+1 555 0101", started.getData().getScheme() + ":" + started.getData().getSchemeSpecificPart());

		contact.findViewById(R.id.emailLayout).performClick();
		started = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, started.getAction());
		assertEquals("mailto", started.getData().getScheme());
		assertEquals("hello@sample-studio.example", started.getData().getSchemeSpecificPart());

		contact.findViewById(R.id.websiteLayout).performClick();
		started = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://sample-studio.example", started.getDataString());

		contact.findViewById(R.id.addressLayout).performClick();
		started = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("geo", started.getData().getScheme());
		// The geo URI carries the coordinates as the location and again in a query labelled with
		// the page title.
		assertEquals("40.7128,-74.0060?q=40.7128,-74.0060(Sample Studio)", started.getData().getSchemeSpecificPart());
	}

	@Test
	public void tapsToastWhereNoAppAnswers()
	{
		// With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
		// that no activity resolves. The page has to catch it and show a toast instead of
		// crashing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Contact_1628719324_b1e8e8fc81 contact = Robolectric.setupActivity(Contact_1628719324_b1e8e8fc81.class);

		contact.findViewById(R.id.websiteLayout).performClick();
		assertEquals("No app found to open this link", ShadowToast.getTextOfLatestToast());
		contact.findViewById(R.id.phone1Layout).performClick();
		assertEquals("No app found to dial this number", ShadowToast.getTextOfLatestToast());
		// The add-contact menu item handles a missing contacts app the same way, with its own
		// message.
		shadowOf(contact).clickMenuItem(R.id.add_contact);
		assertEquals("No contacts app is available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addContactFillsTheContactEditor()
	{
		Contact_1628719324_b1e8e8fc81 contact = Robolectric.setupActivity(Contact_1628719324_b1e8e8fc81.class);
		shadowOf(contact).clickMenuItem(R.id.add_contact);
		Intent insert = shadowOf(contact).getNextStartedActivity();

		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, insert.getData());
		// Name and company both take "Contact", the toolbar title, not the page title "Sample
		// Studio".
		assertEquals("Contact", insert.getStringExtra(Insert.NAME));
		assertEquals("Contact", insert.getStringExtra(Insert.COMPANY));
		assertEquals("+1 555 0100", insert.getStringExtra(Insert.PHONE));
		// Each phone keeps a fixed type: phone 1 work, phone 2 mobile, phone 3 work fax.
		assertEquals(Phone.TYPE_WORK, insert.getIntExtra(Insert.PHONE_TYPE, -1));
		assertEquals("+1 555 0101", insert.getStringExtra(Insert.SECONDARY_PHONE));
		assertEquals(Phone.TYPE_MOBILE, insert.getIntExtra(Insert.SECONDARY_PHONE_TYPE, -1));
		// Three phones fill the editor's three places, so the fourth is left out.
		assertEquals("+1 555 0102", insert.getStringExtra(Insert.TERTIARY_PHONE));
		assertEquals(Phone.TYPE_FAX_WORK, insert.getIntExtra(Insert.TERTIARY_PHONE_TYPE, -1));
		assertEquals("hello@sample-studio.example", insert.getStringExtra(Insert.EMAIL));
		assertEquals(ContactsContract.CommonDataKinds.Email.TYPE_WORK, insert.getIntExtra(Insert.EMAIL_TYPE, -1));
		assertEquals("Sample Studio\n1 Example Road\nSpringfield", insert.getStringExtra(Insert.POSTAL));
	}

	@Test
	public void addContactPutsTheFourthPhoneInTheNextFreePlaceWithItsOwnLabel()
	{
		// Only phones 2 and 4 are set here, so they fill the first two places in order.
		PartialContact contact = Robolectric.setupActivity(PartialContact.class);
		shadowOf(contact).clickMenuItem(R.id.add_contact);
		Intent insert = shadowOf(contact).getNextStartedActivity();

		assertEquals("+1 555 0101", insert.getStringExtra(Insert.PHONE));
		assertEquals("+1 555 0103", insert.getStringExtra(Insert.SECONDARY_PHONE));
		// Phone 4's type goes in as its label text, a String, where phones 1 to 3 use integer type
		// constants.
		assertEquals("Reception", insert.getStringExtra(Insert.SECONDARY_PHONE_TYPE));
		// Two phones leave the third place empty, and the blank email adds no extra at all.
		assertFalse(insert.hasExtra(Insert.TERTIARY_PHONE));
		assertFalse(insert.hasExtra(Insert.EMAIL));
	}

	/**
	 * Finds the toolbar's title as the child TextView reading "Contact", and throws AssertionError
	 * if there is none.
	 */
	private static TextView toolbarTitle(Contact_1628719324_b1e8e8fc81 contact)
	{
		ViewGroup toolbar = contact.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++)
		{
			View child = toolbar.getChildAt(i);
			if (child instanceof TextView && "Contact".equals(((TextView) child).getText().toString()))
			{
				return (TextView) child;
			}
		}
		throw new AssertionError("no toolbar title");
	}

	/**
	 * Besides the text, this asserts that the view and its parent row are both VISIBLE. Blank
	 * fields are hidden through their row, so a visible text view inside a gone row would
	 * otherwise pass.
	 */
	private static void assertText(Activity activity, int id, String expected)
	{
		View view = activity.findViewById(id);
		assertEquals(View.VISIBLE, ((View) view.getParent()).getVisibility());
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(expected, ((TextView) view).getText().toString());
	}
}
