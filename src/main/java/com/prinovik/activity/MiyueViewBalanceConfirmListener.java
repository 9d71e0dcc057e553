/*
 * Dialog button handler that reads a credit amount from the join dialog. If it parses as a long,
 * the handler asks the API to join the viewed miyue with that credit for the current user.
 */
package com.prinovik.activity;

import android.widget.Toast;
import android.content.DialogInterface;

import com.prinovik.android.dialog.ToastUtil;
import org.common.lang.util.StringUtils;

class MiyueViewBalanceConfirmListener
  implements DialogInterface.OnClickListener
{
  final MiyueViewActivity activity;

  MiyueViewBalanceConfirmListener(MiyueViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    String balance = this.activity.joinDialog.getInputText();
    // Text that is not numeric still passes this check and is rejected when parsed below.
    if (!StringUtils.isEmpty(balance))
    {
      long credit;
      try
      {
        credit = Long.parseLong(balance);
      }
      catch (NumberFormatException e)
      {
        ToastUtil.makeToast(this.activity, "信用值有误", Toast.LENGTH_SHORT).show();
        return;
      }
      // The loading dialog is shown just before the request. The join dialog closes only after a
      // valid request has been issued, so input such as "12a" toasts an error and leaves it open
      // for another try.
      this.activity.loadingDialog.show();
      this.activity.miyueApi.joinDate(Long.valueOf(this.activity.miyue.getId()), this.activity.app.getCurrentUser().getUid(), Long.valueOf(credit), this.activity.apiCallback);

      this.activity.joinDialog.dismiss();
    }
    else {
      ToastUtil.makeToast(this.activity, "信用值有误", Toast.LENGTH_SHORT).show();
    }
  }
}
