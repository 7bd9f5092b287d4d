/**
 * Asks the phone to open Jeep Wrangler news.
 */
final class NewsClickAction extends WebsiteClickAction {
	NewsClickAction(MainMenuScreen menu, TrendyJeepWrangler midlet) {
		super(midlet, "http://news.google.com/news?q=Jeep+Wrangler");
	}
}
