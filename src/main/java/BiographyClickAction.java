/**
 * Asks the phone to open the Jeep Wrangler's encyclopedia page.
 */
final class BiographyClickAction extends WebsiteClickAction {
	BiographyClickAction(MainMenuScreen menu, TrendyJeepWrangler midlet) {
		// Hands the page and the midlet to WebsiteClickAction to open.
		super(midlet, "http://en.m.wikipedia.org/wiki/Jeep_Wrangler");
	}
}
