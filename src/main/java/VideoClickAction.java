/**
 * Asks the phone to open Jeep Wrangler videos.
 */
final class VideoClickAction extends WebsiteClickAction {
	VideoClickAction(MainMenuScreen menu, TrendyJeepWrangler midlet) {
		// Only the address differs; opening it is the shared onCommand.
		super(midlet, "http://m.youtube.com/results?search_query=Jeep+Wrangler");
	}
}
