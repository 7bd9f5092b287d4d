import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class MainMenuScreen extends BaseForm implements ActionHandler {
	private TrendyJeepWrangler midlet;
	
	private ImageButton galleryButton;
	private ImageButton videoButton;
	private ImageButton newsButton;
	private ImageButton biographyButton;
	private ImageButton websiteBanner;
	
	private MenuCommand exitCommand;
	private MenuCommand helpCommand;
	
	private FooterPanel footerPanel;
	private BaseForm centerPanel;
	
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	
	static boolean isEndInstanceRunning = false;
	
	MainMenuScreen(TrendyJeepWrangler midlet) {
		// Set the midlet
		this.midlet = midlet;

		// Set the title
		this.setTitle("Trendy Jeep Wrangler");

		this.setCyclicFocus(false);
		
		// Set the parent-layout manager to border-layout manager
		this.setLayout(new EdgeLayout());

	    // Creating widgets
	    
	    // Website Banner - first, to be put in north
	    this.websiteBanner = new ImageButton("website");
		this.websiteBanner.getStyle().setPadding(0);
		// Sizes come from getWidth() and getHeight() at construction time, so the layout does not
		// follow later size changes.
		this.websiteBanner.setPreferredWidth(getWidth());
		// The button is given a seventh of the screen height but its icon is scaled to a twelfth,
		// which leaves room around the image.
		this.websiteBanner.setPreferredHeight(getHeight()/7);
		this.websiteBanner.setFontStyle(4);
		// Set the website image, scaled to the screen width and a twelfth of its height
		websiteBanner.setIcon(ImageResource.load("/TrendyJeepWrangler/res/website.jpg", true).scale(getWidth(),getHeight()/12));
		// Register click event
		this.websiteBanner.addActionListener(new WebsiteClickAction(this, midlet));
		
		// Footer panel - to be put in south
		this.footerPanel = new FooterPanel(midlet);
		// Prepared before padding is cleared and before it is placed in the south region.
		footerPanel.prepare();
		footerPanel.getStyle().setPadding(0);
		
		// Center panel - a container, to be put in the center
		this.centerPanel = new BaseForm();
		this.centerPanel.setLayout(new StackLayout(2));
		
		// Creating button - Gallery
		this.galleryButton = new ImageButton("Gallery");
		this.galleryButton.setFontStyle(1);
		this.galleryButton.setTextPosition(3);
		this.galleryButton.setIcon(ImageResource.load("/TrendyJeepWrangler/res/gallery.png", true));
		this.galleryButton.setPreferredWidth(getWidth());
		this.galleryButton.addActionListener(new GalleryClickAction(this, midlet));
		
		// Creating button - Video
		this.videoButton = new ImageButton("Video");
		this.videoButton.setFontStyle(1);
		this.videoButton.setTextPosition(3);
		this.videoButton.setIcon(ImageResource.load("/TrendyJeepWrangler/res/video.png", true));
		this.videoButton.setPreferredWidth(getWidth());
		this.videoButton.addActionListener(new VideoClickAction(this, midlet));
		
		// Creating button - News
		this.newsButton = new ImageButton("News");
		this.newsButton.setFontStyle(1);
		this.newsButton.setTextPosition(3);
		this.newsButton.setIcon(ImageResource.load("/TrendyJeepWrangler/res/news.png", true));
		this.newsButton.setPreferredWidth(getWidth());
		this.newsButton.addActionListener(new NewsClickAction(this, midlet));
		
		// Creating button - Biography
		this.biographyButton = new ImageButton("Biography");
		this.biographyButton.setFontStyle(1);
		this.biographyButton.setTextPosition(3);
		this.biographyButton.setIcon(ImageResource.load("/TrendyJeepWrangler/res/biography.png", true));
		this.biographyButton.setPreferredWidth(getWidth());
		this.biographyButton.addActionListener(new BiographyClickAction(this, midlet));
		
		// The four buttons are stacked in a scrollable container so they stay reachable when they
		// overflow the center region.
		WidgetContainer buttonStack = new WidgetContainer(new StackLayout(2));
		buttonStack.setScrollable(true);
		buttonStack.addComponent(galleryButton);
		buttonStack.addComponent(videoButton);
		buttonStack.addComponent(newsButton);
		buttonStack.addComponent(biographyButton);
		this.centerPanel.addComponent(buttonStack);
		
		// Creating command - Exit
		this.exitCommand = new MenuCommand("Exit");
		// Creating command - Help
		this.helpCommand = new MenuCommand("Help");
		
		// Add widgets
		this.addAt((Object) "North", (Widget) websiteBanner);
		// Region keys must match what EdgeLayout expects; the banner is north and the footer
		// south.
		this.addAt((Object) "Center", (Widget) centerPanel);
		this.addAt((Object) "South", (Widget) footerPanel);
		
		// Add commands
		this.addCommand(exitCommand);
		this.addCommand(helpCommand);
		
		// Register for commands to be routed
		this.setActionHandler(this);
	}
	
	/**
	 * Commands other than Exit and Help are ignored.
	 */
	public final void handleAction(UiEvent command) {
		if(command.getSource() == this.exitCommand) {
			// The transition is set before the guard, so it is set again on a repeated Exit press
			// that then returns.
			this.setTransitionOut(Transitions.create(1000));
			// call end instance
			MainMenuScreen.vservMidlet = this.midlet;
            // The flag is static, so a second Exit press while the end sequence is already under
            // way returns here and never builds another VservManager.
            if(MainMenuScreen.isEndInstanceRunning)
                    return;
            // Set the flag to indicate end instance has started execution.
            MainMenuScreen.isEndInstanceRunning = true;
            // Initializing Hashtable with VServ Config data
            MainMenuScreen.configHashTable = new Hashtable();
            // Every value is stored as a String, including the booleans and the position, and
            // "supportedScreens" lists sizes separated by "|".
            MainMenuScreen.configHashTable.put("cache", "YOUR_ZONE_ID");
            MainMenuScreen.configHashTable.put("staticAdOnlyOnFailure", "false");
            MainMenuScreen.configHashTable.put("viewMandatory", "true");
            MainMenuScreen.configHashTable.put("zoneId", "YOUR_ZONE_ID");
            MainMenuScreen.configHashTable.put("showAt", "both");
            MainMenuScreen.configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            MainMenuScreen.configHashTable.put("staticAdPosition", "0");
            MainMenuScreen.configHashTable.put("showAds", "true");
            // Get new VservManager object
            VservManager shutdownBannerManagerObject = new VservManager(vservMidlet, MainMenuScreen.configHashTable);
            // Nothing after this call exits the midlet, so leaving the app is up to the manager
            // once the end display is done.
            shutdownBannerManagerObject.showAtEnd();
		} else if(command.getSource() == this.helpCommand) {
			// Help builds a fresh HelpScreen on every press rather than reusing one.
			this.setTransitionOut(Transitions.create(1000));
			HelpScreen helpScreen = new HelpScreen(this.midlet);
			helpScreen.show();
		}
	}
}
