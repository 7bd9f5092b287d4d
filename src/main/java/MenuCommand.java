/*
 * MIDP Command that carries the MenuItem it was made from and takes its label; the three-argument
 * form uses Command.SCREEN.
 */
import javax.microedition.lcdui.Command;

final class MenuCommand extends Command {
    MenuItem item;

    public MenuCommand(GameCanvasScreen screen, MenuItem item, int priority) {
        super(item.getLabel(), Command.SCREEN, priority);
        this.item = item;
    }

    public MenuCommand(GameCanvasScreen screen, MenuItem item, int commandType, int priority) {
        super(item.getLabel(), commandType, priority);
        this.item = item;
    }
}
