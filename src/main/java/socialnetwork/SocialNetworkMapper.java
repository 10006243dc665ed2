/*
 * Builds one SocialNetwork entry for each social login type except SBERBID and GOOGLE, in the
 * enum's declared order. An entry is marked connected when any given account belongs to that
 * type's network. A null account list counts as empty, so every entry then comes out unconnected.
 * The enum entries are read once into a static holder.
 */
package socialnetwork;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.account.SocialAccount;

import kotlin.enums.EnumEntries;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import ru.melrivel.app2.features.profile.settings.presentation.settings.SocialNetwork;

import ru.melrivel.app2.features.auth.ui.login.SocialLoginType;


public final class SocialNetworkMapper {
    public static ArrayList buildSocialNetworks(List socialAccounts) {
        // Copies the enum entries into a new list before filtering.
        ArrayList allTypes = new ArrayList(SocialLoginTypeHolder.socialLoginTypes);
        ArrayList supportedTypes = new ArrayList();
        for(Object typeItem: allTypes) {
            SocialLoginType loginType = (SocialLoginType)typeItem;
            if(loginType != SocialLoginType.SBERBID && loginType != SocialLoginType.GOOGLE) {
                supportedTypes.add(typeItem);
            }
        }

        Iterable supportedIterable = supportedTypes;
        if(socialAccounts == null) {
            socialAccounts = EmptyList.INSTANCE;
        }

        // The initial capacity equals the filtered list's size, so adding one entry per type never
        // resizes the list.
        ArrayList networks = new ArrayList(CollectionsKt.collectionSizeOrDefault(supportedTypes, 10));
        for(Object typeItem: supportedIterable) {
            SocialLoginType loginType = (SocialLoginType)typeItem;
            Iterable accounts = socialAccounts;
            boolean connected = false;
            // An empty collection skips the scan and leaves connected false. Otherwise the scan
            // stops at the first match: with two accounts where only the second matches, connected
            // becomes true after two checks.
            if(!(accounts instanceof Collection) || !((Collection)accounts).isEmpty()) {
                Iterator accountIterator = accounts.iterator();
                while(accountIterator.hasNext()) {
                    Object account = accountIterator.next();
                    if(((SocialAccount)account).getSocialNetwork() == loginType.getNetwork()) {
                        connected = true;
                        break;
                    }
                }
            }

            networks.add(new SocialNetwork(loginType, connected));
        }

        return networks;
    }

    public static final class SocialLoginTypeHolder {
        public static final EnumEntries<SocialLoginType> socialLoginTypes;

        static {
            socialLoginTypes = SocialLoginType.getEntries();
        }
    }

}
