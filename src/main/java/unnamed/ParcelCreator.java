/*
 * Rebuilds parcelled objects for the kind fixed at construction; createFromParcel and newArray
 * switch on the same cases, so an array's element type always matches the objects this creator
 * builds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtaren.app.sglottery.core.Draw;
import com.evtaren.app.sglottery.fourd.FourDFav;
import com.evtaren.app.sglottery.toto.TotoFav;
import com.evtaren.app.sglottery.toto.TotoFavOld;
import com.evtaren.app.sglottery.toto.bulk.UserTotoNumbers;

/**
 * Parcelable.Creator of the app's parcelables; kind picks the class: 3 Draw, 4 FourDFav,
 * 9 TotoFav, 10 TotoFavOld, 12 UserTotoNumbers. Each reads in its class's writeToParcel order.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once per instance, so a creator only ever produces one class.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 3:
                return new Draw(in);
            // FourDFav is filled field by field: the id string, then ibet as a byte where any
            // nonzero value means true, then num; reordering these reads would misalign every
            // later value.
            case 4: {
                FourDFav fav = new FourDFav();
                fav.id = in.readString();
                fav.ibet = in.readByte() != 0;
                fav.num = in.readString();
                return fav;
            }
            // The id is read as a string here, unlike TotoFavOld's int recordId, and twelve int
            // slots follow, so the two layouts cannot read each other's parcels.
            case 9: {
                TotoFav fav = new TotoFav();
                fav.id = in.readString();
                fav.num1 = in.readInt();
                fav.num2 = in.readInt();
                fav.num3 = in.readInt();
                fav.num4 = in.readInt();
                fav.num5 = in.readInt();
                fav.num6 = in.readInt();
                fav.num7 = in.readInt();
                fav.num8 = in.readInt();
                fav.num9 = in.readInt();
                fav.num10 = in.readInt();
                fav.num11 = in.readInt();
                fav.num12 = in.readInt();
                return fav;
            }
            case 10: {
                TotoFavOld fav = new TotoFavOld();
                fav.recordId = in.readInt();
                fav.num1 = in.readInt();
                fav.num2 = in.readInt();
                fav.num3 = in.readInt();
                fav.num4 = in.readInt();
                fav.num5 = in.readInt();
                fav.num6 = in.readInt();
                fav.num7 = in.readInt();
                fav.num8 = in.readInt();
                return fav;
            }
            // Any kind other than 3, 4, 9 or 10, not only 12, lands here and reads a
            // UserTotoNumbers.
            default:
                return new UserTotoNumbers(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new Draw[size];
            case 4:
                return new FourDFav[size];
            case 9:
                return new TotoFav[size];
            case 10:
                return new TotoFavOld[size];
            // Uses the same fallback as createFromParcel, so an unlisted kind still gets an array
            // that matches its objects.
            default:
                return new UserTotoNumbers[size];
        }
    }
}
