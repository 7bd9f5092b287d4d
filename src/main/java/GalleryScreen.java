/**
 * Gallery screen that lays out nine image thumbnail buttons in three groups of three, each wired
 * to its own numbered listener, plus a footer panel. The constructor does all the work: it shows
 * the app's loading dialog, loads the nine icons, sizes each button as a square a third of the
 * container's width, and adds the groups. Any exception along the way replaces that with a
 * network-error alert. A Back command and an empty-label command are added in both cases, and only
 * Back is acted on, by opening a new main menu.
 */
public final class GalleryScreen extends Container implements ActionListener {
    private TrendyJeepWrangler app;
    private MenuItem backCommand;
    private MenuItem emptyCommand;
    private Button photoThumbnail1;
    private Button photoThumbnail2;
    private Button photoThumbnail3;
    private Button photoThumbnail4;
    private Button photoThumbnail5;
    private Button photoThumbnail6;
    private Button photoThumbnail7;
    private Button photoThumbnail8;
    private Button photoThumbnail9;
    private FooterPanel contentView;
    private FooterPanel errorContent;
    public GalleryScreen(TrendyJeepWrangler app) {
        // Everything that can fail sits in this try: the loading dialog, each ImageLoader.load and
        // the footer build. An exception from any of them abandons the rest, so thumbnails created
        // before it stay in their fields but no group is added to the screen.
        try {
            this.app = app;
            this.setTitle("Jeep Wrangler's Gallery");
            // Both commands are created ahead of the loading dialog and image loads, so a failure
            // in those still leaves them set for the addCommand calls after the catch.
            this.emptyCommand = new MenuItem("");
            this.backCommand = new MenuItem("Back");
            // Goes through the app's shared help screen, so app.helpScreen must already be set; a
            // failure here goes to the network-error branch.
            this.app.helpScreen.showLoading();
                // First group holds thumbnails 1 to 3; each group's Layout is built with
                // Columns(1).
                Layout galleryLayout1 = new Layout(new Columns(1));
                    this.photoThumbnail1 = new Button("Pic1");
                        // All nine buttons get the same HAlign, VAlign and Style.create(9, 9, 0)
                        // values, so a change to one should be repeated on the others to keep the
                        // grid uniform.
                        this.photoThumbnail1.setHAlign(4);
                        this.photoThumbnail1.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail1.setVAlign(2);
                        // Each icon path differs only in its number, which matches the button; if
                        // loading throws, control jumps to the catch branch.
                        this.photoThumbnail1.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image1icon.jpg", true));
                        // Width and height both use getWidth() / 3, giving a square: a
                        // 240-pixel-wide container gives 80 by 80, and integer division drops the
                        // remainder, so 241 also gives 80. The width is read during construction,
                        // so it is whatever the container reports at that moment.
                        this.photoThumbnail1.setWidth(this.getWidth() / 3);
                        this.photoThumbnail1.setHeight(this.getWidth() / 3);
                        // Each button gets its own numbered listener class, built with this screen
                        // and the app.
                        this.photoThumbnail1.setListener(new Pic1Listener(this, this.app));
                    this.photoThumbnail2 = new Button("Pic2");
                        this.photoThumbnail2.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail2.setHAlign(4);
                        this.photoThumbnail2.setVAlign(2);
                        this.photoThumbnail2.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image2icon.jpg", true));
                        this.photoThumbnail2.setWidth(this.getWidth() / 3);
                        this.photoThumbnail2.setHeight(this.getWidth() / 3);
                        this.photoThumbnail2.setListener(new Pic2Listener(this, this.app));
                    this.photoThumbnail3 = new Button("Pic3");
                        this.photoThumbnail3.setHAlign(4);
                        this.photoThumbnail3.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail3.setVAlign(2);
                        this.photoThumbnail3.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image3icon.jpg", true));
                        this.photoThumbnail3.setWidth(this.getWidth() / 3);
                        this.photoThumbnail3.setHeight(this.getWidth() / 3);
                        this.photoThumbnail3.setListener(new Pic3Listener(this, this.app));
                    galleryLayout1.add(this.photoThumbnail1);
                    galleryLayout1.add(this.photoThumbnail2);
                    galleryLayout1.add(this.photoThumbnail3);
                Layout galleryLayout2 = new Layout(new Columns(1));
                    this.photoThumbnail4 = new Button("Pic4");
                        this.photoThumbnail4.setHAlign(4);
                        this.photoThumbnail4.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail4.setVAlign(2);
                        this.photoThumbnail4.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image4icon.jpg", true));
                        this.photoThumbnail4.setWidth(this.getWidth() / 3);
                        this.photoThumbnail4.setHeight(this.getWidth() / 3);
                        this.photoThumbnail4.setListener(new Pic4Listener(this, this.app));
                    this.photoThumbnail5 = new Button("Pic5");
                        this.photoThumbnail5.setHAlign(4);
                        this.photoThumbnail5.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail5.setVAlign(2);
                        this.photoThumbnail5.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image5icon.jpg", true));
                        this.photoThumbnail5.setWidth(this.getWidth() / 3);
                        this.photoThumbnail5.setHeight(this.getWidth() / 3);
                        this.photoThumbnail5.setListener(new Pic5Listener(this, this.app));
                    this.photoThumbnail6 = new Button("Pic6");
                        this.photoThumbnail6.setHAlign(4);
                        this.photoThumbnail6.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail6.setVAlign(2);
                        this.photoThumbnail6.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image6icon.jpg", true));
                        this.photoThumbnail6.setWidth(this.getWidth() / 3);
                        this.photoThumbnail6.setHeight(this.getWidth() / 3);
                        this.photoThumbnail6.setListener(new Pic6Listener(this, this.app));
                    galleryLayout2.add(this.photoThumbnail4);
                    galleryLayout2.add(this.photoThumbnail5);
                    galleryLayout2.add(this.photoThumbnail6);
                Layout galleryLayout3 = new Layout(new Columns(1));
                    this.photoThumbnail7 = new Button("Pic7");
                        this.photoThumbnail7.setHAlign(4);
                        this.photoThumbnail7.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail7.setVAlign(2);
                        this.photoThumbnail7.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image7icon.jpg", true));
                        this.photoThumbnail7.setWidth(this.getWidth() / 3);
                        this.photoThumbnail7.setHeight(this.getWidth() / 3);
                        this.photoThumbnail7.setListener(new Pic7Listener(this, this.app));
                    this.photoThumbnail8 = new Button("Pic8");
                        this.photoThumbnail8.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail8.setHAlign(4);
                        this.photoThumbnail8.setVAlign(2);
                        this.photoThumbnail8.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image8icon.jpg", true));
                        this.photoThumbnail8.setWidth(this.getWidth() / 3);
                        this.photoThumbnail8.setHeight(this.getWidth() / 3);
                        this.photoThumbnail8.setListener(new Pic8Listener(this, this.app));
                    this.photoThumbnail9 = new Button("Pic9");
                        this.photoThumbnail9.setHAlign(4);
                        this.photoThumbnail9.getLook().setStyle(Style.create(9, 9, 0));
                        this.photoThumbnail9.setVAlign(2);
                        this.photoThumbnail9.setImage(ImageLoader.load("/TrendyJeepWrangler/res/image9icon.jpg", true));
                        this.photoThumbnail9.setWidth(this.getWidth() / 3);
                        this.photoThumbnail9.setHeight(this.getWidth() / 3);
                        this.photoThumbnail9.setListener(new Pic9Listener(this, this.app));
                    galleryLayout3.add(this.photoThumbnail7);
                    galleryLayout3.add(this.photoThumbnail8);
                    galleryLayout3.add(this.photoThumbnail9);
                // The footer is built, then its padding set to 0; it is added between the first
                // and second groups, not at the end.
                this.contentView = new FooterPanel(this.app);
                this.contentView.build();
                this.contentView.getLook().setPadding(0);
            this.add(galleryLayout1);
            this.add(this.contentView);
            this.add(galleryLayout2);
            this.add(galleryLayout3);
        } catch (Exception e) {
            AlertScreen errorDialog = new AlertScreen("Network Error");
            TextPanel errorText = new TextPanel();
                errorText.setFocusable(false);
                errorText.setText("Couldn't connect to the internet.Check your network and try again.");
            errorDialog.add(errorText);
            this.errorContent = new FooterPanel(app);
                this.errorContent.build();
                // Width is taken from the dialog after the panel is built, so the footer spans the
                // dialog.
                this.errorContent.setWidth(errorDialog.getDialogWidth());
            errorDialog.add(this.errorContent);
            errorDialog.show();
        }
        // These run after the try/catch, so the screen gets its commands and listener on both
        // paths.
        this.addCommand(this.backCommand);
        this.addCommand(this.emptyCommand);
        this.setCommandListener(this);
    }

    /**
     * Only Back has an effect; the empty-label command and any other command fall through. Back
     * creates a fresh main menu each time rather than returning to an earlier one.
     */
    public final void onCommand(CommandEvent event) {
        Object cmd = event.getCommand();
        if (cmd == this.backCommand) {
            MainMenuScreen mainMenu = new MainMenuScreen(this.app);
            mainMenu.show();
        }
    }
}
