/**
 * Help screen showing a fixed text panel beneath a footer panel, with one Next command that shows
 * the loading dialog and opens a new main menu. showLoading builds that dialog, routes its Cancel
 * command to this screen and positions it from the screen height. getLoadingDialog returns the
 * last dialog built, or null before any call.
 */
public final class HelpScreen extends Container implements ActionListener {
    private TrendyJeepWrangler app;
    private MenuItem nextCommand;
    private FooterPanel contentView;
    private AlertScreen loadingDialog;
    HelpScreen(TrendyJeepWrangler app) {
        this.app = app;
        this.setTitle("Help & About");
        this.nextCommand = new MenuItem("Next");
            TextPanel helpText = new TextPanel();
                helpText.setText("AppName:\nTrendy Jeep Wrangler.\n\nUsage:\nThe Jeep Wrangler is a compact and mid-size (Wrangler Unlimited models) four-wheel drive off-road and sport utility vehicle (SUV), manufactured by American automaker Chrysler, under its Jeep marque \u2013 and currently in its third generation. \n\nDirections:\nOn the homescreen wallpaper tap at the wallpaper/press okay to minimize the wallpaper,or just scroll right,left,up and down to see the whole picture with better resolution. Click gallery icons to enlarge the picture .\n\nAdverts:\nClicking the adverts,wont exit you out of the application.You can navigate to the sites of the adverts and once done simply press return icon/close window option.\n\nExitingApp:\nGo to the homeScreen,by pressing home commands. On the left side of the screen you will find an Exit command follow directions suggested for different actions.\n\nVersion:\n1.0\n\nAppDeveloper\nExampleStudio\n\n\n\n");
                helpText.setAlignment(4);
                helpText.setFocusable(false);
                // Height is two-thirds of the screen's height, truncated: 320 / 1.5 = 213.33 gives
                // 213.
                helpText.setHeight((int) (this.getHeight() / 1.5));
                helpText.getLook().setStyle(Style.create(9, 9, 0xffffff));
                this.contentView = new FooterPanel(this.app);
                this.contentView.build();
                this.contentView.getLook().setPadding(0);
                this.contentView.getLook().setStyle(Style.create(9, 9, 0xffffff));
            // Added before the text, so the footer sits above it.
            this.add(this.contentView);
            this.add(helpText);
        this.addCommand(this.nextCommand);
        this.setCommandListener(this);
    }

    public final void onCommand(CommandEvent event) {
        Object cmd = event.getCommand();
        if (cmd == this.nextCommand) {
            try {
                // Uses app.helpScreen, not necessarily this instance; any exception from it is
                // swallowed so the main menu still opens.
                this.app.helpScreen.showLoading();
            } catch (Exception exception) {
            }
            MainMenuScreen home = new MainMenuScreen(this.app);
            home.show();
        }
    }

    final void showLoading() {
        // Each call makes a new dialog and overwrites the stored reference.
        this.loadingDialog = new AlertScreen("Loading...");
            this.loadingDialog.getIndicator().setStyle(Style.create(9, 9, 0xffffff));
            this.loadingDialog.getIndicator().setColor(0xffffff);
            this.loadingDialog.setShowTransition(Transition.create(1, true, 2000));
            this.loadingDialog.setHideTransition(Transition.create(1, false, 1000));
        TextItem itemText = new TextItem("Loading,please wait...");
            itemText.getLook().setStyle(null);
        this.loadingDialog.add(itemText);
        itemText.getLook().setColor(0xffffff);
        this.loadingDialog.addCommand(new ButtonCommand(this, "Cancel"));
        // This is the vertical space left after the dialog content and the text item, and it is
        // halved. The result is passed as the first showAt argument, and that value less 3 as the
        // second. With screen height 320, content 40 and text 20: 320 - 60 = 260, halved to 130,
        // giving 130 and 127.
        int areaOfItemsvertically = AppContext.getInstance().getScreenHeight() - (this.loadingDialog.getContent().getHeight() + itemText.getHeight());
        int dest = areaOfItemsvertically / 2;
        this.loadingDialog.showAt(dest, dest - 3, 10, 10, true, false);
    }
    static AlertScreen getLoadingDialog(HelpScreen screen) {
        return screen.loadingDialog;
    }
}
