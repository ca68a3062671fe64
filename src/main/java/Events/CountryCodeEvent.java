/*
 * Event holding one country-code name; unlike most events here it doesn't extend BaseEvent and has
 * no message.
 */
package Events;

public class CountryCodeEvent {

    private final String countryCodeName;

    public CountryCodeEvent(String countryCodeName){
        this.countryCodeName = countryCodeName;
    }

    public String getCountryCodeName() {
        return countryCodeName;
    }
}
