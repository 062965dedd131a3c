/*
 * Firebase component factory whose id picks what create builds, with the static constants fixing
 * the ids used. Most cases fetch dependencies from the container by class and pass them to a
 * constructor, so those types must be registered or get fails. Some cases depend on others: zzqn
 * wraps the FirebaseApp, zzrc needs zzqn and Context, and zzqo.zza needs zzqn, Context, zzrc and
 * zzqo.zzb. Id 10 and any id without a case delegate to AnalyticsConnectorRegistrar.zza.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzqj;
import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzqo;
import com.google.android.gms.internal.firebase_ml.zzqz;
import com.google.android.gms.internal.firebase_ml.zzrc;
import com.google.android.gms.internal.firebase_ml.zzrd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.ml.common.modeldownload.FirebaseModelManager;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.automl.FirebaseAutoMLRemoteModel;
import com.google.firebase.ml.vision.automl.internal.zzb;

import java.util.Set;

public final class ModelComponentFactory implements ComponentFactory {
   public static final ModelComponentFactory MODEL_MANAGER = new ModelComponentFactory(0);
   public static final ModelComponentFactory AUTOML_MODEL_MANAGER = new ModelComponentFactory(1);
   public static final ModelComponentFactory ZZRD_FROM_CONTEXT = new ModelComponentFactory(2);
   public static final ModelComponentFactory FIREBASE_VISION = new ModelComponentFactory(3);
   public static final ModelComponentFactory AUTOML_REMOTE_MODEL_REGISTRATION = new ModelComponentFactory(4);
   public static final ModelComponentFactory ZZQJ_FROM_ZZQZ = new ModelComponentFactory(5);
   public static final ModelComponentFactory ZZQN_FROM_APP = new ModelComponentFactory(6);
   public static final ModelComponentFactory ZZQO_FACTORY = new ModelComponentFactory(7);
   public static final ModelComponentFactory ZZQZ_FROM_CONTEXT = new ModelComponentFactory(8);
   public static final ModelComponentFactory ZZRC_FROM_ZZQN = new ModelComponentFactory(9);
   public static final ModelComponentFactory ANALYTICS_CONNECTOR = new ModelComponentFactory(10);
   public final int id;

   public ModelComponentFactory(int id) {
      this.id = id;
   }

   @Override
   public Object create(ComponentContainer container) {
      switch(this.id) {
         case 0:
            // Collects every registration in the container; case 4 builds one such registration.
            Set registrations = container.setOf(FirebaseModelManager.RemoteModelManagerRegistration.class);
            return new FirebaseModelManager(registrations);
         case 1:
            // For any app not named "[DEFAULT]", checkArgument throws IllegalArgumentException
            // with this message before anything is built. The manager then receives the result of
            // get(5) on the zzqo.zza from the container.
            Preconditions.checkArgument(container.get(zzqn.class).zzos().getName().equals("[DEFAULT]"), "FirebaseAutoMLModelManager doesn't support Nondefault FirebaseApp");
            return new zzb(container.get(zzqn.class), container.get(zzqo.zza.class).get(5));
         case 2:
            return new zzrd((Context)container.get(Context.class));
         case 3:
            return new FirebaseVision((zzqn)container.get(zzqn.class));
         case 4:
            // getProvider passes a Provider rather than an instance, so zzb is resolved when the
            // provider is used, not here.
            return new FirebaseModelManager.RemoteModelManagerRegistration(FirebaseAutoMLRemoteModel.class, container.getProvider(zzb.class));
         case 5:
            return new zzqj((zzqz)container.get(zzqz.class));
         case 6:
            return new zzqn((FirebaseApp)container.get(FirebaseApp.class));
         case 7:
            GmsLogger logger = zzqo.k;
            return new zzqo.zza((zzqn)container.get(zzqn.class), (Context)container.get(Context.class), (zzrc)container.get(zzrc.class), (zzqo.zzb)container.get(zzqo.zzb.class));
         case 8:
            return new zzqz((Context)container.get(Context.class));
         case 9:
            return new zzrc((zzqn)container.get(zzqn.class), (Context)container.get(Context.class));
         default:
            return AnalyticsConnectorRegistrar.zza(container);
      }
   }
}
