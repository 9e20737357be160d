/*
 * The click of one content-type tab on the category screens (ComposableSwitch case 3, kind 18):
 * it makes the tab's content type the one whose categories the view model shows.
 */
package unnamed;

import app.fenrivan.core.model.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTypeAction implements Function0 {
    public final CategoryTabsViewModel viewModel;
    public final ContentType type;
    public final byte kind;

    public SelectTypeAction(CategoryTabsViewModel viewModel, ContentType type, byte kind) {
        this.viewModel = viewModel;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.selectType(this.type);
        return Unit.INSTANCE;
    }
}
