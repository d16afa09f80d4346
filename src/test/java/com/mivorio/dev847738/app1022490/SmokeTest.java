package com.mivorio.dev847738.app1022490;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest
{
	@Test public void about() { Robolectric.setupActivity(About73158.class); }
	@Test public void contact() { Robolectric.setupActivity(Contact_1628719324_b1e8e8fc81.class); }
	@Test public void facebook() { Robolectric.setupActivity(Facebook_1628720177_e511005bb2.class); }
	@Test public void website() { Robolectric.setupActivity(Website772111.class); }
	@Test public void gallery() { Robolectric.setupActivity(Photogallery_1579226617_3488450ce0.class); }
	@Test public void viewer() { Robolectric.setupActivity(Photogallery_1579226617_3488450ce0_Content.class); }
	@Test public void aboutApp() { Robolectric.setupActivity(MivorioAboutActivity.class); }
	@Test public void settings() { Robolectric.setupActivity(SettingsActivity.class); }
}
