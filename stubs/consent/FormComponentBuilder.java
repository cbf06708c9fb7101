// Stand-in for the consent SDK's internals, which are not served: only what app.ads uses.
package consent;

/** What a form is built from: the SDK's component and the form's page. */
public final class FormComponentBuilder {
    public final Object component;
    public FormContent formContent;

    public FormComponentBuilder(Object component) {
        this.component = component;
    }
}
