/*
 * Lets the user edit the stored user's first, middle and last names, optionally pick a new photo,
 * and send the changes to the server as a multipart update. When the view is built, the form is
 * filled from the "USER" entry in Hawk. Tapping the photo opens a system image chooser, and the
 * picked image is read into memory and held in selectedImageToUpload until the next save. A save
 * checks that all three names are filled and sends them with the stored phone and the held photo
 * part. On success it copies the server's names and photo back into the stored user and leaves the
 * screen.
 */
package com.example.vansale.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.loader.content.CursorLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.vansale.App;
import com.example.vansale.R;
import com.example.vansale.databinding.FragmentEditProfileBinding;
import com.example.vansale.http.RetrofitManager;
import com.example.vansale.models.UpdateProfileResponse;
import com.example.vansale.models.UserPackage;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileFragment extends Fragment
{
    private FragmentEditProfileBinding binding;
    /**
     * Multipart part named "photo", built in onActivityResult and sent by the next save. Until an
     * image is picked it is null, and null is what updateProfile receives for the photo.
     */
    private MultipartBody.Part selectedImageToUpload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentEditProfileBinding.inflate(inflater);
        // The form is refilled from the stored user each time the view is built.
        initProfileData();
        binding.save.setOnClickListener(v ->
        {
            checkAndSave();
        });
        binding.roundedimag.setOnClickListener(v ->
        {
            pickImage();
        });
        return binding.getRoot();
    }

    private void checkAndSave()
    {
        // Each field is trimmed, so a field holding only spaces counts as empty in the check
        // below.
        String first = binding.fname.getText().toString().trim();
        String m_name = binding.mName.getText().toString().trim();
        String last = binding.lName.getText().toString().trim();
        // Read only for its phone, which is sent back unchanged because this screen has no phone
        // field.
        UserPackage user = Hawk.get("USER");
        if(!first.isEmpty() && !m_name.isEmpty() && !last.isEmpty())
        {
            // Both callbacks hide this dialog first, before they check whether the fragment is
            // still attached.
            UIUtils.showLoadingDialog(getActivity());
            // Each name goes as its own plain-text part next to the photo part.
            RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), first);
            RequestBody middleName = RequestBody.create(MediaType.parse("text/plain"), m_name);
            RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), last);
            RequestBody phone = RequestBody.create(MediaType.parse("text/plain"), user.getPhone());

            RetrofitManager.getInstance().updateProfile(firstName, middleName, lastName, phone, selectedImageToUpload, new Callback<UpdateProfileResponse>()
            {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response)
                {
                    // Retrofit gives a null body for a non-success HTTP status, and that case is
                    // handled like a reply whose status is false.
                    UpdateProfileResponse updateProfileResponse = response.body();
                    UIUtils.hideLoadingDialog(getActivity());
                    // A screen left meanwhile, for example by turning the phone, shows no answer.
                    if (!isAdded()) return;
                    if(updateProfileResponse == null || !updateProfileResponse.isStatus())
                    {
                        UIUtils.showMessageDialog(getActivity(), getString(R.string.failed_to_update_data), null);
                        return;
                    }
                    // The stored user changes only inside this dialog callback, after which the
                    // screen is left with a back press.
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.data_updated_successfully),() ->
                    {
                        // Read again from Hawk rather than reusing the earlier copy; only the
                        // names and photo are overwritten from the reply, and every other stored
                        // field is kept.
                        UserPackage user = Hawk.get("USER");
                        user.setFirstName(updateProfileResponse.getUserPackage().getFirstName());
                        user.setMiddleName(updateProfileResponse.getUserPackage().getMiddleName());
                        user.setLastName(updateProfileResponse.getUserPackage().getLastName());
                        user.setPhoto(updateProfileResponse.getUserPackage().getPhoto());
                        Hawk.put("USER", user);
                        getActivity().onBackPressed();
                        return;
                    });
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t)
                {
                    UIUtils.hideLoadingDialog(getActivity());
                    if (!isAdded()) return;
                    UIUtils.showMessageDialog(getActivity(), getString(R.string.failed_to_update_data), null);
                }
            });
        }
        else
        {
            UIUtils.showMessageDialog(getActivity(), getString(R.string.required_fileds), null);
        }
    }

    private void initProfileData()
    {
        // Both Glide caches are turned off for the photo, so a new image at the same address is
        // fetched again instead of shown from cache.
        UserPackage user = Hawk.get("USER", null);
        binding.fname.setText(user.getFirstName());
        binding.mName.setText(user.getMiddleName());
        binding.lName.setText(user.getLastName());
        Glide.with(getContext()).load(user.getPhoto()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.roundedimag);
    }

    private void pickImage()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's result arrives in onActivityResult under request code 99.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled pick leaves any earlier selection and its preview as they were.
        if (resultCode == Activity.RESULT_OK)
        {
            try
            {
                Uri uri = data.getData();
                // The stream is closed in the finally block even when getBytes throws.
                InputStream inputStream = getActivity().getContentResolver().openInputStream(data.getData());
                byte[] bytes;
                try
                {
                    bytes = getBytes(inputStream);
                }
                finally
                {
                    inputStream.close();
                }
                // The content type comes from the resolver for the picked URI, while the file name
                // is the unique id plus ".PNG" whatever that type is.
                RequestBody requestFile = RequestBody.create(MediaType.parse(getActivity().getContentResolver().getType(uri)), bytes);
                selectedImageToUpload = MultipartBody.Part.createFormData("photo", App.getUniqueId()+".PNG", requestFile);
                // The preview is set only after the image is read, so it matches what a save uploads.
                Glide.with(getContext()).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.roundedimag);
            }
            catch (Exception e)
            {
                // A read failure is only logged, and the previous selection stays in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns everything read. An empty stream
     * gives an empty array. It does not close the stream, which is the caller's job.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException
    {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1)
        {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Queries the DATA column for the URI through a CursorLoader run on the calling thread and
     * returns that column from the first row.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Audio.Media.DATA };
        CursorLoader loader = new CursorLoader(getContext(), contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }
}
