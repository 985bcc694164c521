/*
 * Phone state listener that, on any service state change, disables the service's keyguard lock
 * once the SIM no longer needs a PIN or PUK, then unregisters itself.
 */
package dalbefen.AppLockLib;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

final class ServiceStateListener extends PhoneStateListener
      {
          @Override
          public final void onServiceStateChanged(ServiceState serviceState)
          {
              final int state = service.telephonyManager.getSimState();

              // While the SIM is PIN or PUK locked it returns early and stays registered, so a
              // later state change tries again.
              if ( state == TelephonyManager.SIM_STATE_PIN_REQUIRED || state == TelephonyManager.SIM_STATE_PUK_REQUIRED )
              {
                  return;
              }

              service.keyguardLock.disableKeyguard();

              // Unregistering with LISTEN_NONE makes the disable happen at most once per
              // registration.
              service.telephonyManager.listen(this, LISTEN_NONE);
          }

          ServiceStateListener( final LockServiceFrameWork s )
          {
              service = s;
          }

          final LockServiceFrameWork service;
      }
