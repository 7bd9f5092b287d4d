import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public final class MainMenuScreen extends Container implements ActionListener {
	private TrendyJeepWrangler midlet;
	
	private Button galleryButton;
	private Button videoButton;
	private Button newsButton;
	private Button biographyButton;
	private Button websiteBanner;
	
	private MenuItem exitCommand;
	private MenuItem helpCommand;
	
	private FooterPanel footerPanel;
	private Container centerPanel;
	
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
	    this.websiteBanner = new Button("website");
		this.websiteBanner.getLook().setPadding(0);
		// Sizes come from getWidth() and getHeight() at construction time, so the layout does not
		// follow later size changes.
		this.websiteBanner.setWidth(getWidth());
		// The button is given a seventh of the screen height but its icon is scaled to a twelfth,
		// which leaves room around the image.
		this.websiteBanner.setHeight(getHeight()/7);
		this.websiteBanner.setFontStyle(Font.STYLE_UNDERLINED);
		// Set the website image, scaled to the screen width and a twelfth of its height
		websiteBanner.setImage(ImageLoader.load("/TrendyJeepWrangler/res/website.jpg", true).scale(getWidth(),getHeight()/12));
		// Register click event
		this.websiteBanner.setListener(new WebsiteClickAction(this, midlet));
		
		// Footer panel - to be put in south
		this.footerPanel = new FooterPanel(midlet);
		// Prepared before padding is cleared and before it is placed in the south region.
		footerPanel.build();
		footerPanel.getLook().setPadding(0);
		
		// Center panel - a container, to be put in the center
		this.centerPanel = new Container();
		this.centerPanel.setLayout(new Columns(2));
		
		// Creating button - Gallery
		this.galleryButton = new Button("Gallery");
		this.galleryButton.setFontStyle(Font.STYLE_BOLD);
		this.galleryButton.setTextPosition(3);
		this.galleryButton.setImage(ImageLoader.load("/TrendyJeepWrangler/res/gallery.png", true));
		this.galleryButton.setWidth(getWidth());
		this.galleryButton.setListener(new GalleryOpener(this, midlet));
		
		// Creating button - Video
		this.videoButton = new Button("Video");
		this.videoButton.setFontStyle(Font.STYLE_BOLD);
		this.videoButton.setTextPosition(3);
		this.videoButton.setImage(ImageLoader.load("/TrendyJeepWrangler/res/video.png", true));
		this.videoButton.setWidth(getWidth());
		this.videoButton.setListener(new VideoClickAction(this, midlet));
		
		// Creating button - News
		this.newsButton = new Button("News");
		this.newsButton.setFontStyle(Font.STYLE_BOLD);
		this.newsButton.setTextPosition(3);
		this.newsButton.setImage(ImageLoader.load("/TrendyJeepWrangler/res/news.png", true));
		this.newsButton.setWidth(getWidth());
		this.newsButton.setListener(new NewsClickAction(this, midlet));
		
		// Creating button - Biography
		this.biographyButton = new Button("Biography");
		this.biographyButton.setFontStyle(Font.STYLE_BOLD);
		this.biographyButton.setTextPosition(3);
		this.biographyButton.setImage(ImageLoader.load("/TrendyJeepWrangler/res/biography.png", true));
		this.biographyButton.setWidth(getWidth());
		this.biographyButton.setListener(new BiographyClickAction(this, midlet));
		
		// The four buttons are stacked in a scrollable container so they stay reachable when they
		// overflow the center region.
		Layout buttonStack = new Layout(new Columns(2));
		buttonStack.setScrollable(true);
		buttonStack.add(galleryButton);
		buttonStack.add(videoButton);
		buttonStack.add(newsButton);
		buttonStack.add(biographyButton);
		this.centerPanel.add(buttonStack);
		
		// Creating command - Exit
		this.exitCommand = new MenuItem("Exit");
		// Creating command - Help
		this.helpCommand = new MenuItem("Help");
		
		// Add widgets
		this.addAt("North", websiteBanner);
		// Region keys must match what EdgeLayout expects; the banner is north and the footer
		// south.
		this.addAt("Center", centerPanel);
		this.addAt("South", footerPanel);
		
		// Add commands
		this.addCommand(exitCommand);
		this.addCommand(helpCommand);
		
		// Register for commands to be routed
		this.setCommandListener(this);
	}
	
	/**
	 * Commands other than Exit and Help are ignored.
	 */
	public final void onCommand(CommandEvent command) {
		if(command.getCommand() == this.exitCommand) {
			// The transition is set before the guard, so it is set again on a repeated Exit press
			// that then returns.
			this.setHideTransition(Transition.delay(1000));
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
		} else if(command.getCommand() == this.helpCommand) {
			// Help builds a fresh HelpScreen on every press rather than reusing one.
			this.setHideTransition(Transition.delay(1000));
			HelpScreen helpScreen = new HelpScreen(this.midlet);
			helpScreen.show();
		}
	}
}
