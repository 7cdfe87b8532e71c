package cl.belbetor.ecommerce.ui.checkout.entity;

/**
 * What a blocked web page leads to instead, by the action the settings blacklist names; a product
 * page carries its product id as the parameter.
 */
public enum EnumBlacklist {
    GoToHome("GoToHome"),
    GoToPDP("GoToPDP"),
    GoToBasket("GoToBasket"),
    GoToPrograms("GoToPrograms");

    private final String value;
    private String parameter;

    EnumBlacklist(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
